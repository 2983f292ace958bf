package unnamed;

import android.widget.TextView;

/** A dialog choosing one URL from a history list; titleView shows the chosen one. */
public class OptionDialog {
    public TextView titleView;
}
