/*
 * Maps each CachePolicy constant's ordinal to a fixed case number from 1 to 5, so that switch
 * statements can branch on the number. The array is sized from CachePolicy.values(). Each entry is
 * set in its own try block: a constant that is absent raises NoSuchFieldError, which is swallowed,
 * and its slot stays 0.
 */
package unnamed;

public abstract class CachePolicySwitchMap {
    public static final int[] $SwitchMap$unnamed$CachePolicy = new int[CachePolicy.values().length];

    static {
        try {
            $SwitchMap$unnamed$CachePolicy[CachePolicy.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CachePolicy[CachePolicy.NO_CACHE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CachePolicy[CachePolicy.IF_NONE_CACHE_REQUEST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CachePolicy[CachePolicy.FIRST_CACHE_THEN_REQUEST.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CachePolicy[CachePolicy.REQUEST_FAILED_READ_CACHE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
