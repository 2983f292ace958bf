/*
 * Wraps a platform toast for ToastUtils, and on one platform level swaps the toast's internal
 * handler for a SafeHandler that wraps the original, using reflection; show sets the duration and
 * then displays the toast.
 */
package com.blankj.utilcode.util;

import android.os.Build;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public final class SafeToast extends ToastUtils.AbsToast {
    public SafeToast(ToastUtils toastUtil) {
        super(toastUtil);
        // On API 25, replace the toast's internal handler with a wrapping one
        if (Build.VERSION.SDK_INT == 25) {
            // Any reflection failure is swallowed, and the original handler stays in place.
            try {
                Field declaredField = Toast.class.getDeclaredField("mTN");
                declaredField.setAccessible(true);
                Object tn = declaredField.get(this.mToast);
                // mHandler is looked up on the declared type of mTN, not on Toast itself.
                declaredField = declaredField.getType().getDeclaredField("mHandler");
                declaredField.setAccessible(true);
                Handler handler = (Handler) declaredField.get(tn);
                Handler safeHandler = new ToastUtils.SystemToast.SafeHandler(handler);
                declaredField.set(tn, safeHandler);
            } catch (Exception unused) {
            }
        }
    }

    @Override
    public final void show(int duration) {
        // Does nothing when mToast is null.
        if (this.mToast != null) {
            this.mToast.setDuration(duration);
            this.mToast.show();
        }
    }
}
