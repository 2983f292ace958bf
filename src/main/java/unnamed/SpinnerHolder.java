package unnamed;

import android.view.View;

/** Views of the drive browser screen that the list clicks hide. */
public class SpinnerHolder {
    public View primaryView;
    public View secondaryView;
}
