package unnamed;

import android.view.View;

/** The live channel panel's halves: 0 (left) shows the groups and channels, 1 (right) the EPG. */
public final class ClickListener implements View.OnClickListener {
    public final LiveChannelDialog dialog;
    public final int kind;

    public ClickListener(LiveChannelDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Each click shows one half and hides the other, so exactly one is visible afterwards.
        dialog.groupPanel.setVisibility(kind == 0 ? View.VISIBLE : View.GONE);
        dialog.groupEpgView.setVisibility(kind == 0 ? View.GONE : View.VISIBLE);
    }
}
