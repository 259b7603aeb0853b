package gps.tap.measurement.distance.activity;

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
        sp_unit.setSelection(units.indexOf(Util.getDistanceUnit(this)));
        sp_unit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Util.setDistanceUnit(SettingsActivity.this, units.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        Switch sw_compass = findViewById(R.id.sw_compass);
        sw_compass.setChecked(Util.getDisplayCompass(this));
        sw_compass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Util.setDisplayCompass(SettingsActivity.this, isChecked);
            }
        });

        Switch sw_traffic = findViewById(R.id.sw_traffic);
        sw_traffic.setChecked(Util.getDisplayTraffic(this));
        sw_traffic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Util.setDisplayTraffic(SettingsActivity.this, isChecked);
            }
        });

        Switch sw_mapmode = findViewById(R.id.sw_mapmode);
        sw_mapmode.setChecked(Util.isMapMode(this));
        sw_mapmode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Util.setMapMode(SettingsActivity.this, isChecked);
            }
        });
    }
}
