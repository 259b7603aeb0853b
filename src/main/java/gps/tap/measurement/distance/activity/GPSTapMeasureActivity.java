package gps.tap.measurement.distance.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;

import gps.tap.measurement.distance.Adapter.SavedAdapter;
import gps.tap.measurement.distance.R;
import gps.tap.measurement.distance.Utils.Util;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.function.Consumer;

/**
 * Measures a new trace: the saved detail screen without a saved record, whose Update button saves
 * the trace under a name as a new measurement.
 */
public class GPSTapMeasureActivity extends SavedDetailActivity {

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        ((TextView) findViewById(R.id.tv_updateArea)).setText(R.string.save);
        li_updateArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (trace.isEmpty()) {
                    showToast("Add Markers on Map.");
                } else {
                    SavedAdapter.showNameDialog(GPSTapMeasureActivity.this, "", new Consumer<String>() {
                        @Override
                        public void accept(String name) {
                            saveMeasurement(name);
                        }
                    });
                }
            }
        });
    }

    /**
     * Stores one master row (the name, the date, and the total and its unit as Update stores them)
     * and then one child row a point, in order, under the new master's id.
     */
    void saveMeasurement(String name) {
        String date = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.getDefault()).format(new Date());
        databaseHelper.addLocationMaster(name, date, Util.getFormatMeasures(this, distance), Util.getFormatUnit(this).trim());
        int MASTER_ID = databaseHelper.getLastId();
        for (LatLng latLng : trace) {
            databaseHelper.addLocationChild(MASTER_ID, String.valueOf(latLng.latitude), String.valueOf(latLng.longitude));
        }
        showToast("Data Saved.");
        li_updateArea.setVisibility(View.GONE);
    }

    private void showToast(String text) {
        Toast toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    void loadFromFile(Uri uri) throws IOException {
        Util.loadFromFile(uri, this);
    }
}
