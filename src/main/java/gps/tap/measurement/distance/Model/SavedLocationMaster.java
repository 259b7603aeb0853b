/*
 * Holds one row of the master table: row ID, name, saved date, total calculation and unit, with
 * everything but the ID kept as strings as stored. DatabaseHelper.getAllLocationMasterData fills
 * one per row through the setters, and Serializable lets instances be written with Java
 * serialization.
 */
package gps.tap.measurement.distance.Model;

import java.io.Serializable;

/**
 * Row of the saved location master table
 */

public class SavedLocationMaster implements Serializable {
    int ID;
    String NAME;
    String SAVED_DATE;
    String TOTAL_CALCULATION;
    String UNIT;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getSAVED_DATE() {
        return SAVED_DATE;
    }

    public void setSAVED_DATE(String SAVED_DATE) {
        this.SAVED_DATE = SAVED_DATE;
    }

    public String getTOTAL_CALCULATION() {
        return TOTAL_CALCULATION;
    }

    public void setTOTAL_CALCULATION(String TOTAL_CALCULATION) {
        this.TOTAL_CALCULATION = TOTAL_CALCULATION;
    }

    public String getUNIT() {
        return UNIT;
    }

    public void setUNIT(String UNIT) {
        this.UNIT = UNIT;
    }
}
