package unnamed;

import android.content.DialogInterface;

import com.github.tvbox.osc.ui.activity.DetailActivity;

/** Mode 1: the quick search dialog closed; its word and results are dropped. */
public final class DetailDismissListener implements DialogInterface.OnDismissListener {
    public final DetailActivity activity;
    public final int mode;

    public DetailDismissListener(DetailActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // mode is not checked, so every dismiss clears the word and the loaded results.
        activity.keyword = "";
        activity.loadedData.clear();
    }
}
