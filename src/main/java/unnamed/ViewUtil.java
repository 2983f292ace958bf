package unnamed;

import android.view.SoundEffectConstants;
import android.view.View;

/** Click feedback for dialog buttons. */
public final class ViewUtil {
    private ViewUtil() {
    }

    /** Plays the click sound of the view. */
    public static void handleClick(View view) {
        // Silent when the view's sound effects are off or it is not attached.
        view.playSoundEffect(SoundEffectConstants.CLICK);
    }
}
