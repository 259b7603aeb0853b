/*
 * Lists the saved measurement masters read from DatabaseHelper and opens the detail screen for the
 * one clicked. onCreate only builds the helper and the layout manager. onResume reloads the rows
 * and sets a new adapter each time. A click starts SavedDetailActivity with the clicked
 * SavedLocationMaster in the "savedLocation" extra.
 */
package gps.tap.measurement.distance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import gps.tap.measurement.distance.Adapter.SavedAdapter;
import gps.tap.measurement.distance.Database.DatabaseHelper;
import gps.tap.measurement.distance.Model.SavedLocationMaster;
import gps.tap.measurement.distance.OnClickInterface.OnItemClickListener;
import gps.tap.measurement.distance.R;

import java.util.ArrayList;

/**
 * Lists the saved measurements; a row click opens its detail.
 */
public class SavedMeasurementsActivity extends AppCompatActivity {

    RecyclerView rv_saved;
    DatabaseHelper databaseHelper;
    /**
     * Replaced on every resume; the click listener reads this field when the click happens, so a
     * position always indexes the rows of the adapter now shown.
     */
    ArrayList<SavedLocationMaster> arrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_savedmeasurements);
        databaseHelper = new DatabaseHelper(this);
        rv_saved = findViewById(R.id.rv_saved);
        rv_saved.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loaded each time the screen is shown, so a rename, an update or a new measurement made
        // elsewhere shows on return.
        arrayList = databaseHelper.getAllLocationMasterData();
        rv_saved.setAdapter(new SavedAdapter(this, arrayList, new OnItemClickListener() {
            @Override
            public void OnClick(View view, int position) {
                Intent intent = new Intent(SavedMeasurementsActivity.this, SavedDetailActivity.class);
                // The whole master travels as the extra, and the tests read it back with
                // getSerializableExtra, so SavedLocationMaster must stay serializable for this
                // hand-off to work.
                intent.putExtra("savedLocation", arrayList.get(position));
                startActivity(intent);
            }
        }));
    }
}
