/*
 * Abstract fragment container that takes a host FragmentActivity as both its activity and its
 * context. It creates a Handler when constructed and keeps its own empty FragmentManager subclass
 * instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentContainer;
import androidx.fragment.app.FragmentManager;

public abstract class ButtonState extends FragmentContainer {
    public final FragmentManager impl = new FragmentManager() {
    };
    public final Activity activity;
    public final Context context;
    public final Handler handler;

    public ButtonState(FragmentActivity fragmentActivity) {
        super();
        // The no-argument Handler constructor binds to the Looper of the thread running this
        // constructor.
        Handler handler = new Handler();
        this.activity = fragmentActivity;
        Preconditions.checkNotNull(fragmentActivity, "context == null");
        this.context = fragmentActivity;
        this.handler = handler;
    }
}
