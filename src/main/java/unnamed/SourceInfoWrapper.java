package unnamed;

import android.content.Context;

/** A source info bound to the application context. */
public class SourceInfoWrapper extends SourceInfo {
    public final Context context;
    /**
     * The wrapped info; this wrapper adds only the context.
     */
    public final SourceInfo source;

    public SourceInfoWrapper(Context context, SourceInfo source) {
        this.context = context;
        this.source = source;
    }
}
