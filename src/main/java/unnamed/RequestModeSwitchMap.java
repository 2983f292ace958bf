/*
 * Maps DispatchMode ordinals to switch case numbers 1 to 5; any slot not assigned stays 0.
 */
package unnamed;

public abstract class RequestModeSwitchMap {
    // Maps DispatchMode ordinals to switch case labels.
    public static final int[] $SwitchMap$unnamed$DispatchMode = new int[DispatchMode.values().length];

    static {
        // Each assignment has its own try so that a constant missing at runtime (NoSuchFieldError)
        // only leaves its slot at 0 instead of failing class initialization.
        try {
            $SwitchMap$unnamed$DispatchMode[DispatchMode.REQUEST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$DispatchMode[DispatchMode.ASYNC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$DispatchMode[DispatchMode.FORWARD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$DispatchMode[DispatchMode.INCLUDE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$DispatchMode[DispatchMode.ERROR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
