package androidx.appcompat.widget;

/**
 * Reaches ScrollingTabContainerView's package-private pending tab-scroll runnable for the app's
 * carried appcompat pieces (DispatchRunnable opcode 14).
 */
public final class ScrollingTabSelector {
    /**
     * Holds only a static helper and is not meant to be instantiated.
     */
    private ScrollingTabSelector() {
    }

    /** Forgets the pending scroll runnable, so a new one can be posted. */
    public static void clear(ScrollingTabContainerView tabContainer) {
        tabContainer.mTabSelector = null;
    }
}
