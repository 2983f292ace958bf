/*
 * Static one-line wrappers over platform calls added in API 28: media session caller info,
 * precomputed text parameters and window cutout mode. Callers must check the SDK level before
 * using them.
 */
package unnamed;

import android.media.session.MediaSessionManager;
import android.text.PrecomputedText;
import android.text.TextPaint;
import android.view.WindowManager;

public abstract class DisplayTextHelper {

    /**
     * Arguments arrive as pid, uid, label, but the constructor takes the label first.
     */
    public static void createRemoteUserInfo(int pid, int uid, String label) {
        new MediaSessionManager.RemoteUserInfo(label, pid, uid);
    }

    public static void buildParams(PrecomputedText.Params.Builder builder) {
        builder.build();
    }

    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }

    public static void setCutoutModeAlways(WindowManager.LayoutParams layoutParams) {
        // The window may extend into display cutout areas on short edges.
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
