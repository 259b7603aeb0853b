/*
 * Sets each stored distance unit in turn and checks how 1,609.34 m is formatted and which suffix
 * goes with it.
 */
package gps.tap.measurement.distance.activity;

import static org.junit.Assert.assertEquals;

import gps.tap.measurement.distance.Utils.Util;

import org.junit.Test;

/** The unit conversions that every total and segment row rests on. */
public class UtilTest extends AppTest {

    @Test
    public void convertsMetersToEachUnit() {
        // Each row is a unit name, the expected number and the expected suffix; Inches expects
        // empty strings for both.
        String[][] expected = {
                {"Meters", "1,609.34", " m"}, {"Kilometers", "1.61", " km"}, {"Miles", "1", " mi"},
                {"Feets", "5,279.92", " ft"}, {"Yards", "1,759.97", " yd"}, {"Inches", "", ""}};
        for (String[] unit : expected) {
            Util.setDistanceUnit(app, unit[0]);
            assertEquals(unit[0], unit[1], Util.getFormatMeasures(app, 1609.34));
            assertEquals(unit[0], unit[2], Util.getFormatUnit(app));
        }
    }
}
