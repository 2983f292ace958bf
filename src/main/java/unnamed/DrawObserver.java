package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * Watches a view for its first draw; state records whether it drew and the actions still waiting
 * for that draw.
 */
public final class DrawObserver {
    public final View view;
    public final State state = new State();

    public DrawObserver(View view) {
        this.view = view;
    }

    /** Whether the view has drawn, and the actions waiting for it. */
    public static final class State {
        public boolean drawn;
        public final ArrayList<Runnable> pendingActions = new ArrayList<>();
    }
}
