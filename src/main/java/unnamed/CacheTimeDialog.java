package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * The cache-time setting row: "dialog" is told the chosen time (a CacheTimeCallback),
 * "liveUrlInput" shows the day count and "liveNameInput" is the custom-days field shown only for
 * a custom choice.
 */
public final class CacheTimeDialog {
    /**
     * Typed Object, though the constructor takes only a CacheTimeCallback; cast back before
     * calling setCacheTime.
     */
    public final Object dialog;
    public final TextView liveUrlInput;
    public final View liveNameInput;

    public CacheTimeDialog(CacheTimeCallback dialog, TextView liveUrlInput, View liveNameInput) {
        this.dialog = dialog;
        this.liveUrlInput = liveUrlInput;
        this.liveNameInput = liveNameInput;
    }
}
