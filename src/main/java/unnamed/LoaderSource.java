package unnamed;

import android.content.Context;

/** What a loader is built from: the owning instance and the application context. */
public final class LoaderSource {
    public final Object instance;
    public final Context appContext;

    public LoaderSource(Object instance, Context appContext) {
        this.instance = instance;
        // Narrowed to the application context, so no Activity is kept alive by this object.
        this.appContext = appContext.getApplicationContext();
    }
}
