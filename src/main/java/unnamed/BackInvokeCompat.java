/*
 * Thin static wrappers over the platform back-invocation API. registerCallback wraps an androidx
 * OnBackPressedCallback and registers the wrapper with a dispatcher, and unregisterCallback later
 * takes that returned wrapper off the dispatcher again. getDispatcher supplies the dispatcher from
 * an Activity.
 */
package unnamed;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.DoNotInline;

import java.util.Objects;

/**
 * 返回调用兼容
 */
public abstract class BackInvokeCompat {
    @DoNotInline
    public static OnBackInvokedCallback registerCallback(Object dispatcherObject, OnBackPressedCallback callback) {
        Objects.requireNonNull(callback);
        // The wrapper is both the object registered and the value returned, so callers must keep
        // it to unregister later.
        RunnableWrapper callbackWrapper = new RunnableWrapper(callback, 0);
        BackInvokedHelper.registerCallback(dispatcherObject, callbackWrapper);
        return callbackWrapper;
    }

    @DoNotInline
    public static void unregisterCallback(Object dispatcherObject, Object callbackObject) {
        // Both arguments are plain Object, so a value that is not an OnBackInvokedCallback or an
        // OnBackInvokedDispatcher fails with ClassCastException.
        OnBackInvokedCallback callback = (OnBackInvokedCallback) callbackObject;
        ((OnBackInvokedDispatcher) dispatcherObject).unregisterOnBackInvokedCallback(callback);
    }

    @DoNotInline
    public static OnBackInvokedDispatcher getDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }
}
