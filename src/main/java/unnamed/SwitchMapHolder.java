package unnamed;

public abstract class SwitchMapHolder {
    // Maps OpenCloseState ordinals to switch case labels
    public static final int[] stateSwitchMap = new int[OpenCloseState.values().length];

    static {
        // Each slot is guarded separately, so a missing constant leaves its entry 0 instead of
        // failing class initialisation.
        try {
            stateSwitchMap[OpenCloseState.OPEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stateSwitchMap[OpenCloseState.CLOSED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
