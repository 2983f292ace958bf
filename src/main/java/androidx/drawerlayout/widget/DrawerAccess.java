package androidx.drawerlayout.widget;

import android.view.View;

/**
 * Reaches DrawerLayout's package-private drawer lookup, peek flag and child-touch cancel for
 * unnamed.SwitchRunnable, which carries DrawerLayout's peek runnable.
 */
public final class DrawerAccess {
    private DrawerAccess() {
    }

    public static View findDrawerWithGravity(DrawerLayout layout, int gravity) {
        return layout.findDrawerWithGravity(gravity);
    }

    /**
     * drawerView's layout params must be DrawerLayout.LayoutParams, or the cast throws
     * ClassCastException.
     */
    public static void setPeeking(View drawerView, boolean peeking) {
        ((DrawerLayout.LayoutParams) drawerView.getLayoutParams()).isPeeking = peeking;
    }

    /** Sends ACTION_CANCEL to every child once, until the layout clears its flag. */
    public static void cancelChildViewTouch(DrawerLayout layout) {
        layout.cancelChildViewTouch();
    }
}
