package unnamed;

import android.view.View;
import android.widget.Spinner;

/** Views of the drive browser screen that the list clicks hide. */
public class SpinnerHolder {
    /**
     * Null until the screen assigns them.
     */
    public View primaryView;
    public View secondaryView;
    /** The drive browser's selection spinner. */
    public Spinner spinner;
}
