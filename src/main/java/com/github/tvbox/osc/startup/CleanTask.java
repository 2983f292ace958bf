/*
 * Startup task that deletes the ijk, exo, thunder and jpa paths returned by Path, in that order,
 * when they exist. It answers false to both main-thread queries and returns null.
 */
package com.github.tvbox.osc.startup;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.catvod.utils.Io;
import com.github.catvod.utils.Path;

import java.io.File;

import unnamed.Task;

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
        File ijkPath = Path.ijk();
        File thunderPath = Path.thunder();
        File exoPath = Path.exo();
        final File jpaPath = Path.jpa();
        // Each deletion has its own try block, so if one path fails to delete, the error is
        // printed and the remaining paths are still handled.
        try {
            if (ijkPath.exists()) Io.delete(ijkPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (exoPath.exists()) Io.delete(exoPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (thunderPath.exists()) Io.delete(thunderPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (jpaPath.exists()) Io.delete(jpaPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
