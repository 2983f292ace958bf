package unnamed;

import android.view.View;
import android.widget.TextView;

/** View binding of the decoder settings page: its player-type panel, whose label names the player. */
public final class DecodeBinding {
    public final Panel panel;

    /**
     * DecodeView adds the panel's root to itself, so that root must not already have a parent.
     */
    public DecodeBinding(Panel panel) {
        this.panel = panel;
    }

    /** The player-type row: its root view and the label showing "IJK" or "Exo". */
    public static final class Panel {
        public final View root;
        public final TextView label;

        public Panel(View root, TextView label) {
            this.root = root;
            this.label = label;
        }
    }
}
