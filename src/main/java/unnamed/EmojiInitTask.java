package unnamed;

import android.content.Context;

/** Loads the emoji font in the background (TaskRunnable2 3) for the context's app. */
public final class EmojiInitTask {
    public final Context context;

    public EmojiInitTask(Context context) {
        this.context = context.getApplicationContext();
    }
}
