/*
 * Confirms leaving the app. The yes button sends the close broadcast before finishing, and that
 * broadcast is what finishes the home screen. The no button only finishes this screen. HomeTest
 * checks that home finishes on yes and stays open on no.
 */
package gps.tap.measurement.distance.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import gps.tap.measurement.distance.R;
import gps.tap.measurement.distance.activity.MainActivity;

/**
 * Asks whether to exit. Yes broadcasts ACTION_CLOSE, which closes MainActivity, and finishes; no
 * returns to the home screen.
 */
public class ExitActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        findViewById(R.id.btn_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing this screen alone would leave home open underneath, so home is closed
                // only by receiving this broadcast.
                sendBroadcast(new Intent(MainActivity.ACTION_CLOSE));
                finish();
            }
        });
        findViewById(R.id.btn_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
