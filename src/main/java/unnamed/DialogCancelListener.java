/*
 * Forwards a dialog's cancel event to the DialogFragment it was built with. It hands over the
 * fragment's current dialog rather than the DialogInterface that was cancelled.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

/** Internal class used to trigger onCancel */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final DialogFragment fragment;

    public DialogCancelListener(DialogFragment dialogFragment) {
        this.fragment = dialogFragment;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        DialogFragment dialogFragment = this.fragment;
        // Nothing is forwarded when the fragment currently has no dialog, because onCancel is
        // given that dialog.
        if (dialogFragment.getDialog() != null) {
            dialogFragment.onCancel(dialogFragment.getDialog());
        }
    }
}
