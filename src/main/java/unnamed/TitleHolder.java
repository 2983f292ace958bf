package unnamed;

import android.widget.TextView;

/** View binding holding a title line. */
public class TitleHolder {
    public final TextView titleView;

    public TitleHolder(TextView titleView) {
        // Fixed at construction; the holder never swaps the view.
        this.titleView = titleView;
    }
}
