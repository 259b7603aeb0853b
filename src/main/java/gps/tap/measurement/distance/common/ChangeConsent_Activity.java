package gps.tap.measurement.distance.common;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import gps.tap.measurement.distance.R;

/**
 * Lets the user choose personalised or non-personalised ads. The choice is stored as "ads_const"
 * in the "pref_ads" file, 0 for personalised and 1 for non-personalised, where the screens read it
 * when they build their ad requests.
 */
public class ChangeConsent_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changeconsent);

        findViewById(R.id.btn_personalised).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveConsent(0);
            }
        });
        findViewById(R.id.btn_non_personalised).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveConsent(1);
            }
        });
    }

    private void saveConsent(int ads_const) {
        getSharedPreferences("pref_ads", Context.MODE_PRIVATE).edit().putInt("ads_const", ads_const).apply();
        finish();
    }
}
