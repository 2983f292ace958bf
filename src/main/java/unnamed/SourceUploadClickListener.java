package unnamed;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import com.github.catvod.utils.Cache;

/**
 * Buttons of the source upload dialog: 0 clears the URL, 1 adds it, 2 replaces with it (imports it
 * in import mode, where the dialog stays open until event 25), 3 opens the local file chooser
 * (after the storage permission).
 */
public final class SourceUploadClickListener implements View.OnClickListener {
    public final SourceUploadDialog dialog;
    public final int action;

    public SourceUploadClickListener(SourceUploadDialog dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // Every action other than 0 and 3, including 1 and 2, takes the default branch.
        switch (action) {
            case 0:
                dialog.urlInput.setText("");
                return;
            case 3: {
                // The chooser opens once storage may be read (MultiKindHandler's source dialog kind).
                PermissionHelper helper = new PermissionHelper((Activity) BaseDialog.unwrapActivity(dialog.getContext()));
                helper.permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                helper.request(new MultiKindHandler(dialog, 5));
                return;
            }
            default: {
                String url = dialog.urlInput.getText().toString().trim();
                // A blank or all-space field does nothing, and the dialog stays open.
                if (url.isEmpty()) {
                    return;
                }
                // The last submitted URL prefills the field next time.
                Cache.put("multi_repo_url", url);
                if (dialog.listener != null) {
                    if (action == 1) {
                        dialog.listener.addToHistory(url);
                    } else {
                        dialog.listener.postToActivity(url);
                    }
                }
                // Adding always closes the dialog. Replacing in import mode keeps it open for the
                // result, and it also closes when no listener is set.
                if (action == 1 || !dialog.importMode) {
                    dialog.dismiss();
                }
            }
        }
    }
}
