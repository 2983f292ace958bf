package com.github.tvbox.osc.startup;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.tvbox.osc.ui.activity.CrashActivity;

import unnamed.CrashConfig;
import unnamed.CrashConfigHolder;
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
        // Builds a new config from every field of the current one instead of editing the shared
        // instance in place.
        final CrashConfig oldInstance = CrashConfigHolder.config;
        final CrashConfig newInstance = new CrashConfig();
        newInstance.backgroundMode = oldInstance.backgroundMode;
        newInstance.enabled = oldInstance.enabled;
        newInstance.showErrorDetails = oldInstance.showErrorDetails;
        newInstance.showRestartButton = oldInstance.showRestartButton;
        newInstance.logErrorOnRestart = oldInstance.logErrorOnRestart;
        newInstance.trackActivities = oldInstance.trackActivities;
        newInstance.minTimeBetweenCrashesMs = oldInstance.minTimeBetweenCrashesMs;
        newInstance.errorDrawable = oldInstance.errorDrawable;
        newInstance.errorActivityClass = oldInstance.errorActivityClass;
        newInstance.setEventListener(null);
        newInstance.restartActivityClass = oldInstance.restartActivityClass;
        newInstance.setCustomCrashHandler(null);
        // These overrides must follow the copies above, which would otherwise put the old values
        // back.
        newInstance.backgroundMode = 0;
        newInstance.errorActivityClass = CrashActivity.class;
        // The holder is switched only after every field is set.
        CrashConfigHolder.config = newInstance;
        return null;
    }
}
