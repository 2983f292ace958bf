package com.gyf.immersionbar;

import android.app.Activity;
import android.content.res.Configuration;

/**
 * Reaches ImmersionBar's package-private lifecycle (the calls its ImmersionDelegate makes) for
 * unnamed.SwitchRunnable, which carries an ImmersionDelegate.
 */
public final class ImmersionAccess {
    /**
     * Static forwarding helpers only; never instantiated.
     */
    private ImmersionAccess() {
    }

    public static Activity activity(ImmersionBar bar) {
        return bar.getActivity();
    }

    public static boolean initialized(ImmersionBar bar) {
        return bar.initialized();
    }

    /** Measures the activity's bars (status/navigation/action bar sizes). */
    public static Object barConfig(Activity activity) {
        // Each call measures anew from the given activity.
        return new BarConfig(activity);
    }

    public static void onDestroy(ImmersionBar bar) {
        bar.onDestroy();
    }

    public static void onResume(ImmersionBar bar) {
        bar.onResume();
    }

    /**
     * Forwards the configuration change unchanged to the bar.
     */
    public static void onConfigurationChanged(ImmersionBar bar, Configuration config) {
        bar.onConfigurationChanged(config);
    }
}
