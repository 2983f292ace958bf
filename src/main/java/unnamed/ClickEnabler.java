package unnamed;

import android.view.View;

/**
 * Makes a view clickable again (posted after it was disabled for a moment).
 */
public final class ClickEnabler implements Runnable {
    public final int kind;
    public final View view;

    public ClickEnabler(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        // Only clicking is restored; the view's enabled state and focus stay as they were.
        view.setClickable(true);
    }
}
