package unnamed;

import android.widget.TextView;

/** The value text of a settings row. */
public class StatusView {
    /**
     * Public and not final; it stays null until the row's owner sets it.
     */
    public TextView valueText;
}
