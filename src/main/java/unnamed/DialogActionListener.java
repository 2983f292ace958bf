package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

/** Kind 1: the crash screen's error details dialog copies the details to the clipboard. */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int kind;

    public DialogActionListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // kind is not read, so every click copies the details from the crash screen's intent.
        String details = CustomActivityOnCrash.getAllErrorDetailsFromIntent(activity, activity.getIntent());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard label comes from the crash library's own strings.
        clipboard.setPrimaryClip(ClipData.newPlainText(activity.getString(cat.ereza.customactivityoncrash.R.string.customactivityoncrash_error_activity_error_details_clipboard_label), details));
    }
}
