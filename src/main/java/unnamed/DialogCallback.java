package unnamed;

import android.content.DialogInterface;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Told when a dialog over the player closes (dismissed or cancelled): a fullscreen page hides
 * the system bars again, which the dialog brought back.
 */
public final class DialogCallback implements DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {
    public final PlayFragment fragment;

    public DialogCallback(PlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Only a fullscreen page hides the bars. Otherwise the bars the dialog brought back stay.
        if (fragment.isFullscreen) {
            ImmersionBar.with(fragment.activity).hideBar(BarHide.FLAG_HIDE_BAR).init();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancel forwards to dismiss, so both ways of closing restore fullscreen.
        onDismiss(dialog);
    }
}
