/*
 * Holds one stored point read from the child table: its own row ID, the MASTER_ID of the
 * measurement it belongs to, and latitude and longitude kept as text, just as the columns store
 * them. Being Serializable, instances can be written whole with Java serialization.
 */
package gps.tap.measurement.distance.Model;

import java.io.Serializable;

/**
 * Row of the saved location table: one point belonging to a master record
 */

public class SavedLocationChild implements Serializable {
    int ID;
    int MASTER_ID;
    String SAVED_LATITUDE;
    String SAVED_LONGITUDE;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getMASTER_ID() {
        return MASTER_ID;
    }

    public void setMASTER_ID(int MASTER_ID) {
        this.MASTER_ID = MASTER_ID;
    }

    public String getSAVED_LATITUDE() {
        return SAVED_LATITUDE;
    }

    public void setSAVED_LATITUDE(String SAVED_LATITUDE) {
        this.SAVED_LATITUDE = SAVED_LATITUDE;
    }

    public String getSAVED_LONGITUDE() {
        return SAVED_LONGITUDE;
    }

    public void setSAVED_LONGITUDE(String SAVED_LONGITUDE) {
        this.SAVED_LONGITUDE = SAVED_LONGITUDE;
    }
}
