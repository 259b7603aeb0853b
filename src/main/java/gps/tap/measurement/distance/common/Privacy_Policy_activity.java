/*
 * Shows the activity_privacy_policy layout with no logic of its own; HomeTest reads the policy
 * text from the layout's first TextView.
 */
package gps.tap.measurement.distance.common;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import gps.tap.measurement.distance.R;

/**
 * Shows the app's privacy policy.
 */
public class Privacy_Policy_activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
    }
}
