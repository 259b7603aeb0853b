/*
 * Tests of the saved list and the saved detail screens against two measurements stored before each
 * test. Garden has two points and Field has three, each pair 0.001 degree of latitude apart. Row
 * menus are driven through the popup's ListView. The detail screen is reached by clicking row 1,
 * Field.
 */
package gps.tap.measurement.distance.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import gps.tap.measurement.distance.Database.DatabaseHelper;
import gps.tap.measurement.distance.Model.SavedLocationChild;
import gps.tap.measurement.distance.Model.SavedLocationMaster;
import gps.tap.measurement.distance.R;
import gps.tap.measurement.distance.Utils.Util;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowCloseGuard;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The saved measurements list and the saved detail screen. */
public class SavedTest extends AppTest {
    private DatabaseHelper db;

    /** Two measurements, stored as the GPS tape measure screen's Save stores them. */
    @Before
    public void saveTwo() {
        db = new DatabaseHelper(app);
        // Masters are taken to get ids 1 and 2 in insertion order in a fresh database, and the
        // child rows use those ids directly. Field's total of 222.52 is two segments of 111.26.
        db.addLocationMaster("Garden", "01-12-2026 10:00 AM", "111.26", "m");
        db.addLocationChild(1, "51.5", "-0.12");
        db.addLocationChild(1, "51.501", "-0.12");
        db.addLocationMaster("Field", "02-12-2026 11:00 AM", "222.52", "m");
        db.addLocationChild(2, "51.5", "-0.12");
        db.addLocationChild(2, "51.501", "-0.12");
        db.addLocationChild(2, "51.502", "-0.12");
    }

    private SavedMeasurementsActivity list() {
        return fromHome(R.id.li_savemeasurement, SavedMeasurementsActivity.class);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Opens row i's menu and picks an item. */
    private void pick(SavedMeasurementsActivity list, int i, int item) {
        // btnMenu opens a popup whose content is a ListView of MenuItems, so the item is found by
        // its id and clicked; an id not in the menu clicks nothing.
        row(list.rv_saved, i).findViewById(R.id.btnMenu).performClick();
        ListView items = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
        for (int p = 0; p < items.getCount(); p++) {
            if (((MenuItem) items.getItemAtPosition(p)).getItemId() == item) {
                items.performItemClick(null, p, 0);
            }
        }
    }

    private SavedDetailActivity detail() {
        SavedMeasurementsActivity list = list();
        row(list.rv_saved, 1).findViewById(R.id.llItemClick).performClick();
        return next(list, SavedDetailActivity.class);
    }

    @Test
    public void listsTheMeasurementsAndOpensTheirDetail() {
        SavedMeasurementsActivity list = list();
        assertEquals(2, list.rv_saved.getAdapter().getItemCount());
        View field = row(list.rv_saved, 1);
        assertEquals("Field", text(field, R.id.txt_filename));
        assertEquals("02-12-2026 11:00 AM", text(field, R.id.txt_date));
        assertEquals("222.52 m", text(field, R.id.txt_unit));

        field.findViewById(R.id.llItemClick).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals("Field", ((SavedLocationMaster) open.getSerializableExtra("savedLocation")).getNAME());
        // The menu's view item opens the same detail screen that a row click opens, here for
        // Garden.
        pick(list, 0, R.id.mView);
        assertEquals("Garden", ((SavedLocationMaster) next(list, SavedDetailActivity.class).getIntent().getSerializableExtra("savedLocation")).getNAME());
        // No CloseGuard error may mention a Cursor, so every cursor opened while the list loads
        // has to be closed.
        assertEquals(0, ShadowCloseGuard.getErrors().stream().filter(e -> e.getMessage().contains("Cursor")).count());
    }

    @Test
    public void renamesAndDeletesFromTheRowMenu() {
        SavedMeasurementsActivity list = list();
        pick(list, 0, R.id.mRename);
        EditText name = ShadowDialog.getLatestDialog().findViewById(R.id.etFolderName);
        // The rename dialog opens holding the current name, and an empty name is refused with an
        // error.
        assertEquals("Garden", name.getText().toString());
        name.setText("");
        ShadowDialog.getLatestDialog().findViewById(R.id.li_done).performClick();
        assertEquals("Enter File Name.", name.getError().toString());
        name.setText("Back garden");
        ShadowDialog.getLatestDialog().findViewById(R.id.li_done).performClick();
        assertEquals("Back garden", text(row(list.rv_saved, 0), R.id.txt_filename));
        // The rename shows both in the current list and in a freshly loaded one, so it reached the
        // database.
        assertEquals("Back garden", text(row(list().rv_saved, 0), R.id.txt_filename));

        // Deleting Garden removes its row, its master and its child rows, and Field's three points
        // stay.
        pick(list, 0, R.id.mDelete);
        assertEquals(1, list.rv_saved.getAdapter().getItemCount());
        assertEquals("Field", text(row(list.rv_saved, 0), R.id.txt_filename));
        assertEquals(1, db.getAllLocationMasterData().size());
        assertEquals(0, db.getAllLocationChildData(1).size());
        assertEquals(3, db.getAllLocationChildData(2).size());
    }

    @Test
    public void detailShowsTheSavedPoints() {
        // A fix at another place is set before opening, yet the camera goes to the first saved
        // point rather than to the device fix.
        fix(48.85, 2.35);
        SavedDetailActivity screen = detail();
        idle();
        assertEquals(new LatLng(51.5, -0.12), screen.mMap.getCameraPosition().target);
        assertEquals(Arrays.asList(new LatLng(51.5, -0.12), new LatLng(51.501, -0.12), new LatLng(51.502, -0.12)), screen.trace);
        assertEquals(3, screen.mMap.getMarkers().size());
        // Three points give three markers and one polyline per segment, so two; row 1 is the
        // second segment of 111.26 m.
        assertEquals(2, screen.mMap.getPolylines().size());
        assertEquals("111.26 m", text(row((androidx.recyclerview.widget.RecyclerView) screen.findViewById(R.id.rv_locationlist), 1), R.id.txt_distance));
        assertEquals("222.52 m", ((TextView) screen.findViewById(R.id.tvTotalDisplacement)).getText().toString());
    }

    @Test
    public void addsUndoesAndUpdatesTheStoredPoints() {
        SavedDetailActivity screen = detail();
        // Undo drops 51.502 and the new fix 51.5, -0.121 is added. The last segment moves 0.001
        // degree in both latitude and longitude, about 131.15 m, and 111.26 + 131.15 gives 242.41.
        // Update replaces the stored points and the master's total.
        screen.findViewById(R.id.li_savedetaildelete).performClick();
        fix(51.5, -0.121);
        screen.findViewById(R.id.li_addlocation).performClick();
        screen.li_updateArea.performClick();
        assertEquals("Data Updated.", ShadowToast.getTextOfLatestToast());

        ArrayList<SavedLocationChild> points = db.getAllLocationChildData(2);
        assertEquals(3, points.size());
        assertEquals("-0.121", points.get(2).getSAVED_LONGITUDE());
        SavedLocationMaster field = db.getAllLocationMasterData().get(1);
        assertEquals("242.41", field.getTOTAL_CALCULATION());
        assertEquals("m", field.getUNIT());
        assertEquals("242.41 m", text(row(list().rv_saved, 1), R.id.txt_unit));
    }

    @Test
    public void refusesUndoAndUpdateWithNothingLoaded() {
        // Built without the extra, the screen has no saved record. Undo with no points shows its
        // toast, and update stays refused even after a point is added.
        SavedDetailActivity screen = Robolectric.buildActivity(SavedDetailActivity.class).setup().get();
        screen.findViewById(R.id.li_savedetaildelete).performClick();
        assertEquals("Please Add Markers on Map.", ShadowToast.getTextOfLatestToast());
        fix(51.5, -0.12);
        screen.findViewById(R.id.li_addlocation).performClick();
        screen.li_updateArea.performClick();
        assertEquals("Add Markers on Map.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mapModeButtonCyclesTheMapType() {
        // With map mode on, each click of the button moves the map from normal to satellite to
        // terrain and back to normal.
        Util.setMapMode(app, true);
        SavedDetailActivity screen = detail();
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, screen.mMap.getMapType());
        screen.li_mapmode.performClick();
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, screen.mMap.getMapType());
        screen.li_mapmode.performClick();
        assertEquals(GoogleMap.MAP_TYPE_TERRAIN, screen.mMap.getMapType());
        screen.li_mapmode.performClick();
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, screen.mMap.getMapType());
    }

    @Test
    public void opensAPointsFile() throws Exception {
        // The base detail screen also opens a points file from an ACTION_VIEW intent, and it reads
        // both the semicolon and the comma separator.
        Intent view = viewFile("51.5;-0.12\n51.501,-0.12\n");
        SavedDetailActivity screen = Robolectric.buildActivity(SavedDetailActivity.class, view).setup().get();
        assertEquals(Arrays.asList(new LatLng(51.5, -0.12), new LatLng(51.501, -0.12)), screen.trace);
        assertEquals(new LatLng(51.5, -0.12), screen.mMap.getCameraPosition().target);
    }
}
