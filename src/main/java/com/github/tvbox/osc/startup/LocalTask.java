/*
 * Startup task that applies the app language from LiveSourceConfig through TraversalDispatcher. It
 * names DatabaseTask as a dependency and answers true to waitOnMainThread.
 */
package com.github.tvbox.osc.startup;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.tvbox.osc.base.App;

import java.util.ArrayList;
import java.util.List;

import unnamed.LiveSourceConfig;
import unnamed.Task;
import unnamed.TraversalDispatcher;

public class LocalTask extends Task {

    @Override
    public boolean callCreateOnMainThread() {
        return false;
    }

    @Override
    public boolean waitOnMainThread() {
        return true;
    }

    @Nullable
    @Override
    public List<String> dependenciesByName() {
        final ArrayList<String> classes = new ArrayList<>();
        classes.add("com.github.tvbox.osc.startup.DatabaseTask");
        return classes;
    }

    @Nullable
    @Override
    public Object create(@NonNull Context context) {
        // A language type of 0 selects "zh"; any other value passes an empty string.
        String language = LiveSourceConfig.getLanguageType() == 0 ? "zh" : "";
        TraversalDispatcher.setLanguage(App.instance, language);
        return null;
    }
}
