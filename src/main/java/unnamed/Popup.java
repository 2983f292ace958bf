package unnamed;

import android.widget.PopupWindow;

/** A popup over the screen. */
public class Popup extends PopupWindow {
}
