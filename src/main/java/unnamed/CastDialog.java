package unnamed;

import android.app.Dialog;
import android.content.Context;

/** The cast dialog (issue 16); TaskRunnable 5 dismisses it. */
public class CastDialog extends Dialog {
    public CastDialog(Context context) {
        super(context);
    }
}
