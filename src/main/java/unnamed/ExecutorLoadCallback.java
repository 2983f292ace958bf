package unnamed;

import androidx.emoji2.text.EmojiCompat;

import java.util.concurrent.ThreadPoolExecutor;

/** Tells the callback how a font load ended, then shuts down the executor that loaded it. */
public final class ExecutorLoadCallback extends EmojiCompat.InitCallback {
    private final LoadCallback callback;
    private final ThreadPoolExecutor executor;

    public ExecutorLoadCallback(LoadCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void onInitialized() {
        try {
            callback.onResult(null);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public void onFailed(Throwable throwable) {
        try {
            callback.onFailed(throwable);
        } finally {
            executor.shutdown();
        }
    }
}
