/*
 * Shows the exit screen by inflating its layout; it has no further logic.
 */
package com.aldenex.smart.tv.remote.control.apps;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.aldenex.smart.tv.remote.control.app.R;

public class ExitActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
    }
}
