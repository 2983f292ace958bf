package unnamed;

import android.app.AlertDialog;
import android.content.Context;

/** The file chooser's dialog, as its back-press listener (FileChooserCallback) receives it. */
public class u514du8d39u52ffu8d39u8d2du52ffu8d39 extends AlertDialog {

    /**
     * Only passes the context to AlertDialog; this class adds no state of its own.
     */
    public u514du8d39u52ffu8d39u8d2du52ffu8d39(Context context) {
        super(context);
    }
}
