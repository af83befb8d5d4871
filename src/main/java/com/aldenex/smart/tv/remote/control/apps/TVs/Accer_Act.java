/*
 * Activity that only inflates the activity_main layout on creation and adds no behaviour beyond
 * AppCompatActivity.
 */
package com.aldenex.smart.tv.remote.control.apps.TVs;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.aldenex.smart.tv.remote.control.app.R;

public class Accer_Act extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
