/*
 * Startup task that rebuilds the CustomActivityOnCrash configuration. It reads the current config,
 * copies its settings into a new CaocConfig, then applies a few overrides and installs the result.
 * The overrides are applied after the copied values, so they take precedence.
 */
package com.github.tvbox.osc.startup;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.tvbox.osc.ui.activity.CrashActivity;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;
import unnamed.Task;

public class CrashTask extends Task {

    @Override
    public boolean callCreateOnMainThread() {
        return false;
    }

    @Override
    public boolean waitOnMainThread() {
        return false;
    }

    @Nullable
    @Override
    public Object create(@NonNull Context context) {
        final CaocConfig oldInstance = CustomActivityOnCrash.getConfig();
        final CaocConfig newInstance = new CaocConfig();
        newInstance.setBackgroundMode(oldInstance.getBackgroundMode());
        newInstance.setEnabled(oldInstance.isEnabled());
        newInstance.setShowErrorDetails(oldInstance.isShowErrorDetails());
        newInstance.setShowRestartButton(oldInstance.isShowRestartButton());
        newInstance.setLogErrorOnRestart(oldInstance.isLogErrorOnRestart());
        newInstance.setTrackActivities(oldInstance.isTrackActivities());
        newInstance.setMinTimeBetweenCrashesMs(oldInstance.getMinTimeBetweenCrashesMs());
        newInstance.setErrorDrawable(oldInstance.getErrorDrawable());
        newInstance.setErrorActivityClass(oldInstance.getErrorActivityClass());
        // The event listener and the custom crash data collector are cleared rather than copied
        // from the old config.
        newInstance.setEventListener(null);
        newInstance.setRestartActivityClass(oldInstance.getRestartActivityClass());
        newInstance.setCustomCrashDataCollector(null);
        // These setters run after the copied values, so background mode ends up as 0 and the error
        // activity is CrashActivity, whatever the old config held.
        newInstance.setBackgroundMode(0);
        newInstance.setErrorActivityClass(CrashActivity.class);
        // The library's config is switched only after every field is set.
        CustomActivityOnCrash.setConfig(newInstance);
        return null;
    }
}
