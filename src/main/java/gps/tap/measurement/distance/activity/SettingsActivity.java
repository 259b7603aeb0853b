/*
 * Binds the settings controls to the values Util stores. The unit spinner starts at the stored
 * unit and writes the picked string back. The compass, traffic and map-mode switches all go
 * through bindSwitch with the current value and a setter method reference. Every change is written
 * as soon as it is made, with no separate save step.
 */
package gps.tap.measurement.distance.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

import gps.tap.measurement.distance.R;
import gps.tap.measurement.distance.Utils.Util;

import java.util.Arrays;
import java.util.List;
import java.util.function.BiConsumer;

/**
 * The distance unit and the map settings, each shown from Util's getter and written through its
 * setter when changed.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        final List<String> units = Arrays.asList(getResources().getStringArray(R.array.distance_units));
        Spinner sp_unit = findViewById(R.id.sp_unit);
        // indexOf compares whole strings, so the stored unit must match one entry of
        // distance_units exactly for the spinner to show it.
        sp_unit.setSelection(units.indexOf(Util.getDistanceUnit(this)));
        sp_unit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the unit string rather than its position, so getDistanceUnit and the
                // indexOf above round-trip to the same entry.
                Util.setDistanceUnit(SettingsActivity.this, units.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        bindSwitch(R.id.sw_compass, Util.getDisplayCompass(this), Util::setDisplayCompass);
        bindSwitch(R.id.sw_traffic, Util.getDisplayTraffic(this), Util::setDisplayTraffic);
        // With map mode on, the map screens show their map-type button, as GPSTapMeasureTest
        // checks through li_mapmode.
        bindSwitch(R.id.sw_mapmode, Util.isMapMode(this), Util::setMapMode);
    }

    /**
     * Shows the switch from its stored value and writes each change through the setter.
     */
    private void bindSwitch(int id, boolean value, final BiConsumer<Context, Boolean> setter) {
        Switch settingSwitch = findViewById(id);
        // Set before the listener is attached, so showing the stored value does not trigger a
        // write back through the setter.
        settingSwitch.setChecked(value);
        settingSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setter.accept(SettingsActivity.this, isChecked);
            }
        });
    }
}
