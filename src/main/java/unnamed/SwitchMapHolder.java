/*
 * Fills a lookup indexed by Guava BoundType ordinal at class load, setting OPEN to 1 and CLOSED to
 * 2.
 */
package unnamed;

import com.google.common.collect.BoundType;

public abstract class SwitchMapHolder {
    // Maps BoundType ordinals to switch case labels
    public static final int[] stateSwitchMap = new int[BoundType.values().length];

    static {
        // Each assignment is guarded on its own, so a missing constant leaves its slot at 0.
        try {
            stateSwitchMap[BoundType.OPEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stateSwitchMap[BoundType.CLOSED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
