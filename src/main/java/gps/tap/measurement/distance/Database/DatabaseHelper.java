/*
 * Stores saved measurements in a SQLite database with two tables: a master table holding a name,
 * date, total and unit per measurement, and a child table holding latitude/longitude points linked
 * to a master by MASTER_ID. A save runs as addLocationMaster, then getLastId to learn the new
 * master ID, then addLocationChild once per point with that ID. The read methods rebuild
 * SavedLocationMaster and SavedLocationChild objects from cursors, and deleteDataParent removes a
 * master together with its points. Every method opens the database itself and closes it before
 * returning, so no connection is shared between calls.
 */
package gps.tap.measurement.distance.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import gps.tap.measurement.distance.Model.SavedLocationChild;
import gps.tap.measurement.distance.Model.SavedLocationMaster;

import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME="GpsTapMeasure.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade, which drops both tables and all
     * saved data with them.
     */
    public static final int DATABASE_VERSION =1;
    public static final String TABLE_NAME_SAVED_LOCATION_MASTER ="tblSavedLocationMaster";
    /**
     * Points in this table refer to their master only through the MASTER_ID value; no foreign key
     * constraint is declared, so nothing ties the two tables together.
     */
    public static final String TABLE_NAME_SAVED_LOCATION ="tblSavedLocation";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // Opening a writable database here forces onCreate to run on first construction, so both
        // tables exist before any other method is called.
        this.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        //create table 1
        String CREATE_TABLE_1 = "CREATE TABLE '"+ TABLE_NAME_SAVED_LOCATION_MASTER +"'(" +
                "ID INTEGER PRIMARY KEY AUTOINCREMENT," +
                "NAME TEXT," +
                "SAVED_DATE TEXT," +
                "TOTAL_CALCULATION TEXT," +
                "UNIT TEXT)";
        // AUTOINCREMENT keeps master IDs rising and never reuses them, which getLastId relies on
        // to find the newest master.
        db.execSQL(CREATE_TABLE_1);

        //create table 2
        String CREATE_TABLE_2 = "CREATE TABLE '"+ TABLE_NAME_SAVED_LOCATION +"'(" +
                "ID INTEGER PRIMARY KEY AUTOINCREMENT," +
                "MASTER_ID INTEGER," +
                "SAVED_LATITUDE TEXT," +
                "SAVED_LONGITUDE TEXT)";
        db.execSQL(CREATE_TABLE_2);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        //table 1
        String deleteQuery="DROP TABLE '"+ TABLE_NAME_SAVED_LOCATION_MASTER +"'";
        db.execSQL(deleteQuery);

        //table 2
        deleteQuery="DROP TABLE '"+ TABLE_NAME_SAVED_LOCATION +"'";
        db.execSQL(deleteQuery);

        // Recreating the tables after both drops leaves an empty schema at the new version.
        onCreate(db);
    }

    //insert record
    public Boolean addLocationMaster(String name,String date, String calculatedSize,String unit){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("NAME", name);
        values.put("SAVED_DATE", date);
        values.put("TOTAL_CALCULATION", calculatedSize);
        values.put("UNIT", unit);
        // insert returns -1 on failure, which becomes false; on success the new row ID is
        // discarded, so callers must use getLastId to learn it.
        long NEWID = db.insert(TABLE_NAME_SAVED_LOCATION_MASTER, null, values);
        db.close();
        return NEWID != -1;
    }

    //insert record
    public Boolean addLocationChild(int masterId,String latitude, String longitude){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // MASTER_ID is taken as given; nothing checks that a master row with this ID exists.
        values.put("MASTER_ID", masterId);
        values.put("SAVED_LATITUDE", latitude);
        values.put("SAVED_LONGITUDE", longitude);
        long NEWID = db.insert(TABLE_NAME_SAVED_LOCATION, null, values);
        db.close();
        return NEWID != -1;
    }

    //get last id
    public int getLastId(){
        SQLiteDatabase db = this.getReadableDatabase();

        // Sorting IDs descending and taking one row yields the highest ID, which with
        // AUTOINCREMENT is the master inserted most recently; IDs 1, 2 and 5 give 5.
        String query = "SELECT ID FROM "+TABLE_NAME_SAVED_LOCATION_MASTER+" ORDER BY ID DESC LIMIT 1;";
        Cursor c = db.rawQuery(query, null);
        // The master table must hold at least one row; otherwise the cursor has no row for getInt
        // to read.
        c.moveToFirst();
        int intMax = c.getInt(0);
        c.close();
        db.close();
        return intMax;

    }

    //delete a record
    public Boolean deleteDataParent(int id)
    {
        SQLiteDatabase db=this.getWritableDatabase();
        // The count of deleted master rows is ignored, and the result comes only from the child
        // delete, so a master with no points returns false even though it was removed.
        db.delete(TABLE_NAME_SAVED_LOCATION_MASTER, "ID= '" + id + "'", null);
        int value= db.delete(TABLE_NAME_SAVED_LOCATION, "MASTER_ID= '" + id + "'", null);
        db.close();
        return value != 0;
    }

    public ArrayList<SavedLocationMaster> getAllLocationMasterData(){
        ArrayList<SavedLocationMaster> list = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        String query = "SELECT * FROM " + TABLE_NAME_SAVED_LOCATION_MASTER;
        Cursor result = db.rawQuery(query, null);
        if (result != null) {
            // moveToNext starts before the first row, so the loop visits every row, and an empty
            // table yields an empty list.
            while (result.moveToNext()) {
                SavedLocationMaster obj = new SavedLocationMaster();
                obj.setID(result.getInt(result.getColumnIndex("ID")));
                obj.setNAME(result.getString(result.getColumnIndex("NAME")));
                obj.setSAVED_DATE(result.getString(result.getColumnIndex("SAVED_DATE")));
                obj.setTOTAL_CALCULATION(result.getString(result.getColumnIndex("TOTAL_CALCULATION")));
                obj.setUNIT(result.getString(result.getColumnIndex("UNIT")));
                list.add(obj);
            }
            result.close();
        }
        db.close();
        return list;
    }

    //get all saved locations of the given master id
    public ArrayList<SavedLocationChild> getAllLocationChildData(int id){
        // The query has no ORDER BY, so SQL guarantees no particular order for the returned
        // points.
        String query = "SELECT * FROM " + TABLE_NAME_SAVED_LOCATION + " WHERE MASTER_ID=" + id;
        ArrayList<SavedLocationChild> list = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor result = db.rawQuery(query, null);
        if (result != null) {
            while (result.moveToNext()) {
                SavedLocationChild obj = new SavedLocationChild();
                obj.setID(result.getInt(result.getColumnIndex("ID")));
                obj.setMASTER_ID(result.getInt(result.getColumnIndex("MASTER_ID")));
                obj.setSAVED_LATITUDE(result.getString(result.getColumnIndex("SAVED_LATITUDE")));
                obj.setSAVED_LONGITUDE(result.getString(result.getColumnIndex("SAVED_LONGITUDE")));
                list.add(obj);
            }
            result.close();
        }
        db.close();
        return list;
    }

    //delete a record
    public Boolean deleteChildData(int id)
    {
        SQLiteDatabase db=this.getWritableDatabase();
        // Deletes by MASTER_ID, not by a point's own ID, so every point of the given master goes
        // while the master row stays.
        int value= db.delete(TABLE_NAME_SAVED_LOCATION, "MASTER_ID= '" + id + "'", null);
        db.close();
        return value != 0;
    }

    //unit update
    public Boolean updateUnits(int id, String TOTAL_CALCULATION, String UNIT){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values=new ContentValues();
        values.put("TOTAL_CALCULATION",TOTAL_CALCULATION);
        values.put("UNIT",UNIT);
        // update returns the number of matched rows; zero, as for an unknown ID, gives false.
        int value=db.update(TABLE_NAME_SAVED_LOCATION_MASTER,values,"ID= '" + id + "'",null);
        db.close();
        return value != 0;
    }

    //name update
    public Boolean updateFileName(int id,String NAME){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values=new ContentValues();
        values.put("NAME",NAME);
        // Only NAME changes; the stored total and unit stay as they were.
        int value=db.update(TABLE_NAME_SAVED_LOCATION_MASTER,values,"ID= '" + id + "'",null);
        db.close();
        return value != 0;
    }

}
