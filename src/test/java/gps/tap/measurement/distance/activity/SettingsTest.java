/*
 * Drives the settings screen as a user would and checks that each choice is stored, followed by
 * the GPS tape measure screen and shown again on a fresh settings screen. measure() makes a new
 * two-point measurement each time, so it reflects whatever unit is stored at that moment.
 */
package gps.tap.measurement.distance.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import gps.tap.measurement.distance.R;
import gps.tap.measurement.distance.Utils.Util;

import org.junit.Test;

/** The settings screen, and the measuring screens following it. */
public class SettingsTest extends AppTest {

    private SettingsActivity settings() {
        return fromHome(R.id.li_measuresetting, SettingsActivity.class);
    }

    /** Total and first row of a measurement of about 1500 m, made on the GPS tape measure screen. */
    private String[] measure() {
        GPSTapMeasureActivity screen = fromHome(R.id.li_gpstapmeasure, GPSTapMeasureActivity.class);
        fix(51.5, -0.12);
        screen.findViewById(R.id.li_addlocation).performClick();
        // This point is 0.0135 degrees north of the first at the same longitude, about 1,502 m.
        // That reads as 1.5 km, or as 4,927.7 ft at the 3.28083 ft per metre that UtilTest's row
        // implies (5,279.92 / 1,609.34).
        fix(51.5135, -0.12);
        screen.findViewById(R.id.li_addlocation).performClick();
        // With only two points there is one segment, so the total and the first row should read
        // the same.
        return new String[]{((TextView) screen.findViewById(R.id.tvTotalDisplacement)).getText().toString(),
                ((TextView) row(screen.rv_locationlist, 0).findViewById(R.id.txt_distance)).getText().toString()};
    }

    @Test
    public void choicesAreStoredAndFollowedByTheScreens() {
        SettingsActivity settings = settings();
        Spinner unit = settings.findViewById(R.id.sp_unit);
        assertEquals("Meters", unit.getSelectedItem());
        unit.setSelection(1);
        // A Spinner tells its listener of a new selection only after setSelection returns, so the
        // stored unit is read after idle().
        idle();
        assertEquals("Kilometers", Util.getDistanceUnit(app));
        assertEquals("[1.5 km, 1.5 km]", java.util.Arrays.toString(measure()));
        unit.setSelection(3);
        idle();
        assertEquals("[4,927.7 ft, 4,927.7 ft]", java.util.Arrays.toString(measure()));

        settings.findViewById(R.id.sw_compass).performClick();
        settings.findViewById(R.id.sw_traffic).performClick();
        settings.findViewById(R.id.sw_mapmode).performClick();
        assertTrue(Util.getDisplayCompass(app) && Util.getDisplayTraffic(app) && Util.isMapMode(app));

        // A new screen must take its spinner and switches from the stored settings rather than
        // from its defaults.
        SettingsActivity again = settings();
        assertEquals("Feets", ((Spinner) again.findViewById(R.id.sp_unit)).getSelectedItem());
        assertTrue(((Switch) again.findViewById(R.id.sw_compass)).isChecked());
        assertTrue(((Switch) again.findViewById(R.id.sw_traffic)).isChecked());
        assertTrue(((Switch) again.findViewById(R.id.sw_mapmode)).isChecked());
    }
}
