/*
 * Base for dialogs built on BaseDialog that adds nothing beyond its constructor.
 */
package unnamed;

import android.content.Context;

public abstract class AbstractCheckedDialog extends BaseDialog {
    public AbstractCheckedDialog(Context context) {
        super(context);
    }
}
