package unnamed;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;

import java.util.concurrent.Executor;

/** Loads the emoji font of a font request config on the executor set under lock. */
public final class FontLoader {
    public final Object lock = new Object();
    public Executor executor;
    private final FontRequestEmojiCompatConfig config;

    public FontLoader(FontRequestEmojiCompatConfig config) {
        this.config = config;
    }

    /** Starts emoji2 with this font; the callback is told when it is loaded or has failed. */
    public void load(ExecutorLoadCallback callback) {
        // The executor is read under lock, so a value set concurrently is seen whole before the
        // config takes it.
        synchronized (lock) {
            config.setLoadingExecutor(executor);
        }
        // EmojiCompat.init keeps the first instance it made, and a callback registered after
        // loading ends is still told.
        EmojiCompat.init(config).registerInitCallback(callback);
    }
}
