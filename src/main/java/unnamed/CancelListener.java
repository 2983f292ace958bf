package unnamed;

import android.content.DialogInterface;

/** When the loading dialog is cancelled, cancels the work its listener stands for. */
public final class CancelListener implements DialogInterface.OnCancelListener {
    private final LoadingDialog dialog;
    private final int mode;

    public CancelListener(LoadingDialog dialog, int mode) {
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // Read at cancel time, not at construction, so a listener set later is still cancelled;
        // null means nothing to cancel.
        Cancellable listener = dialog.listener;
        if (listener != null) {
            listener.cancel();
        }
    }
}
