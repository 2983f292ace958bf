package com.github.tvbox.osc.startup;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.catvod.utils.Io;
import com.github.catvod.utils.Path;

import java.io.File;

import unnamed.Task;

/**
 * Deletes the Path.ijk, thunder, exo and jpa locations off the main thread at startup; paths that
 * do not exist are skipped.
 */
public class CleanTask extends Task {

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
        File file0 = Path.ijk();
        File file1 = Path.thunder();
        File file2 = Path.exo();
        final File file3 = Path.jpa();
        // Each deletion has its own try, so one failure is printed and the remaining paths are
        // still attempted.
        try {
            if (file0.exists()) Io.delete(file0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (file2.exists()) Io.delete(file2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (file1.exists()) Io.delete(file1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (file3.exists()) Io.delete(file3);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
