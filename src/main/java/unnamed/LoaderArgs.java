package unnamed;

import android.content.Context;

/** Arguments a loader is created with. */
public final class LoaderArgs {
    public final Object instance;
    public final Context appContext;

    public LoaderArgs(Object instance, Context appContext) {
        this.instance = instance;
        // appContext is stored exactly as passed, unlike in LoaderSource.
        this.appContext = appContext;
    }
}
