package unnamed;

import java.util.Random;

/**
 * The one Random that playback session ids are drawn from.
 */
public final class RandomSource {
    /**
     * Shared across threads; java.util.Random is thread-safe but contends under heavy use.
     */
    public static final Random random = new Random();

    private RandomSource() {
    }
}
