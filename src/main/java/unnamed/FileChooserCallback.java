/*
 * Serves three callbacks, each picked by its caller. A back press cancels the dialog, a Result
 * becomes a toast, and a transition is paused or resumed according to the mode given at
 * construction.
 */
package unnamed;

import android.text.TextUtils;

import com.github.tvbox.osc.bean.Result;
import com.obsez.android.lib.filechooser.ChooserDialog;

public final class FileChooserCallback implements ResultCallback, TransitionCallback, ChooserDialog.OnBackPressedListener {

    public final int mode;

    public FileChooserCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public void onBackPressed(u514du8d39u52ffu8d39u8d2du52ffu8d39 alertDialog) {

        alertDialog.cancel();
    }

    @Override
    public void handleResult(Object obj) {

        // A failed Result always shows the default message. A successful one shows its msg, or
        // nothing at all when msg is null or empty.
        Result result = (Result) obj;
        String message = "\u6267\u884c\u5931\u8d25";
        if (result.isSuccess) {
            if (TextUtils.isEmpty(result.msg)) {
                return;
            }
            message = result.msg;
        }
        ToastUtil.show(message);
    }

    @Override
    public void applyTransition(TransitionImpl transitionImpl, TransitionObject transitionObject, boolean reverse) {

        // Mode 0 pauses the transition and any other value, such as 1, resumes it; the reverse
        // flag is not consulted.
        switch (this.mode) {
            case 0:
                transitionImpl.onTransitionPause(transitionObject);
                break;
            default:
                transitionImpl.onTransitionResume(transitionObject);
                break;
        }
    }
}
