package unnamed;

import android.view.View;

/**
 * A long press on the subtitle button of the player settings dialog: it closes the dialog and
 * consumes the press (the page's listener has no subtitle action to call).
 */
public final class SubtitleLongClickListener implements View.OnLongClickListener {
    public final PlayerSettingDialog dialog;
    /**
     * This is stored, but onLongClick never reads it.
     */
    public final int kind;

    public SubtitleLongClickListener(PlayerSettingDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View v) {
        dialog.dismiss();
        // Returning true marks the long press as handled, so no click follows it.
        return true;
    }
}
