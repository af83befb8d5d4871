/*
 * Shows the privacy policy layout, and its OK text closes the screen.
 */
package com.aldenex.smart.tv.remote.control.apps.Wifi_remote;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.aldenex.smart.tv.remote.control.app.R;

public class PrivacyPolicyActivity extends AppCompatActivity {
    TextView okButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        okButton = findViewById(R.id.tv_okay);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This takes the same path as the back key, then calls finish() so the activity
                // closes even if back handling is overridden.
                onBackPressed();
                finish();
            }
        });
    }
}
