package unnamed;

import com.github.catvod.utils.Cache;

/**
 * Default settings of the player and the search, used when nothing else is chosen.
 */
public final class Defaults {
    /** Sources searched at once. */
    public static final int SEARCH_THREADS = 5;
    /** Playback speed setting, shown as "N倍速" (options 2..10). */
    public static final int PLAYER_SPEED = 2;

    private Defaults() {
    }

    /** The chosen player: 1 IJK, any other value Exo (the saved "play_type", else Exo). */
    public static int defaultPlayerType() {
        // The default 2 means Exo when nothing is saved.
        return Cache.get("play_type", 2);
    }

    /** The chosen render view: 1 surface, any other value texture. */
    public static int defaultRenderType() {
        // The default 0 picks the texture view.
        return Cache.get("play_render", 0);
    }

    /** The name of the chosen IJK codec; empty picks the first one. */
    public static String defaultIjkCodec() {
        return Cache.get("ijk_codec", "");
    }

    /** The chosen screen scale type (VideoView.SCREEN_SCALE_*). */
    public static int defaultScaleType() {
        return Cache.get("play_scale", 0);
    }
}
