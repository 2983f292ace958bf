package unnamed;

import android.content.Context;

/** Loads the emoji font's metadata (TaskRunnable 18): the members that kind reads. */
public abstract class FontMetadataLoader {
    public final Object lock = new Object();
    public Context context;
    public BaseProvider listener;

    /**
     * Declared to throw any Exception, so callers must catch broadly.
     */
    public abstract FontResult fetchFonts() throws Exception;

    public abstract void finishLoading();
}
