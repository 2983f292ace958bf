package unnamed;

/**
 * A load identified by key: prepare() readies it (a throw fails the load), finish() ends it, and
 * callback hears the result.
 */
public abstract class LoadTask {
    public final Object key;
    public final Callback callback;

    /**
     * key is carried into the LoadResult that callback receives.
     */
    protected LoadTask(Object key, Callback callback) {
        this.key = key;
        this.callback = callback;
    }

    /**
     * Any exception thrown here fails the load instead of readying it.
     */
    public abstract void prepare() throws Exception;

    public abstract void finish();

    /** Told the result of a LoadTask. */
    public interface Callback {
        void onSuccess(LoadResult result);

        void onFailure(LoadResult result);
    }
}
