package com.github.tvbox.osc.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.tvbox.osc.R;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

/**
 * The crash screen that CrashTask names: the error details, and a button that restarts the app.
 */
public class CrashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crash);
        ((TextView) findViewById(R.id.crash_details)).setText(CustomActivityOnCrash.getAllErrorDetailsFromIntent(this, getIntent()));
        // The config is read from the crash intent so the restart uses the settings the crash
        // handler was set up with.
        CaocConfig config = CustomActivityOnCrash.getConfigFromIntent(getIntent());
        // The restart button relaunches the app through the library with that config.
        findViewById(R.id.crash_restart).setOnClickListener(v -> CustomActivityOnCrash.restartApplication(this, config));
    }
}
