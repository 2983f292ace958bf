package unnamed;

import com.github.catvod.utils.Cache;

/** The automatic playback settings kept in Cache: the play time-out and the episodes preloaded. */
public final class PlayerSettings {
    /** Whether a play that doesn't start in time moves on (Cache "play_timeout_open"; off until set). */
    public static boolean isPlayTimeoutEnabled() {
        return Cache.get("play_timeout_open", Boolean.FALSE);
    }

    /** The play time-out in milliseconds (Cache "play_timeout", 15 s until set). */
    public static int getPlayTimeout() {
        // 15000 ms is 15 s. Cache is read on each call, so a change applies at the next read.
        return Cache.get("play_timeout", 15000);
    }

    /** How many next episodes are preloaded (Cache "preload_quantity", 1 until set). */
    public static int getPreloadQuantity() {
        // Default 1: only the next episode is preloaded.
        return Cache.get("preload_quantity", 1);
    }
}
