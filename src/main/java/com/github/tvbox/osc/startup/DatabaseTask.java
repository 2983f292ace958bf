package com.github.tvbox.osc.startup;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.RoomDatabaseProvider;
import unnamed.Task;

/**
 * Opens the app database off the main thread; LocalTask, OkGoTask and WebTask run after it.
 */
public class DatabaseTask extends Task {

    @Override
    public boolean callCreateOnMainThread() {
        // Returning false makes create run off the main thread, so opening the database does not
        // block startup drawing.
        return false;
    }

    @Override
    public boolean waitOnMainThread() {
        // The main thread is not held until the database is open.
        return false;
    }

    @Nullable
    @Override
    public Object create(@NonNull Context context) {
        RoomDatabaseProvider.instance = new RoomDatabaseProvider(RoomDatabaseProvider.DEFAULT_MODE);
        // Asking for the writable database opens, creates or migrates the file now instead of at
        // the first query.
        RoomDatabaseProvider.getDatabase().getOpenHelper().getWritableDatabase();
        return null;
    }
}
