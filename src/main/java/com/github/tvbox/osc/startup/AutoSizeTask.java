/*
 * Startup task whose create does nothing and returns null; it answers false to both
 * callCreateOnMainThread and waitOnMainThread.
 */
package com.github.tvbox.osc.startup;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.Task;

public class AutoSizeTask extends Task {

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
        return null;
    }
}
