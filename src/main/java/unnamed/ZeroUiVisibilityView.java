/*
 * View that always reports zero window system UI visibility flags, whatever the window's state.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class ZeroUiVisibilityView extends View {

    @Override
    public final int getWindowSystemUiVisibility() {
        return 0;
    }

    public ZeroUiVisibilityView(Context context) {
        super(context);
    }
}
