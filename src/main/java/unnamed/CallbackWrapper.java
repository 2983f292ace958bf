package unnamed;

import android.app.Activity;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

/** A window layout listener with the activity it watches and the executor it is told on. */
public class CallbackWrapper {
    public final Activity activity;
    public final Executor executor;
    public final Consumer<WindowLayoutInfo> callback;
    /** The layout the listener was last told. */
    public WindowLayoutInfo lastInfo;

    public CallbackWrapper(Activity activity, Executor executor, Consumer<WindowLayoutInfo> callback) {
        this.activity = activity;
        this.executor = executor;
        this.callback = callback;
    }
}
