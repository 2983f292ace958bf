package unnamed;

import com.github.catvod.utils.Cache;
import com.obsez.android.lib.filechooser.ChooserDialog;

import java.io.File;

/**
 * Takes the file picked in a source dialog's chooser: its folder is kept as the next start folder
 * and its path, in the app's local URI form, goes into the URL field. Mode 24 is the live source
 * dialog, any other mode the source upload dialog.
 */
public final class FileChooserListener implements ChooserDialog.Result {
    public final Object dialog;
    public final int mode;

    public FileChooserListener(Object dialog, int mode) {
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onChoosePath(String path, File file) {
        // The parent folder is stored so the next chooser opens where this one left off.
        Cache.put("before_selected_path", file.getParent());
        // Only the primary external storage prefix is rewritten; paths elsewhere go into the field
        // unchanged.
        String url = file.getAbsolutePath().replace("/storage/emulated/0", "clan://localhost");
        if (mode == 24) {
            ((LiveSourceDialog) dialog).liveUrlInput.setText(url);
        } else {
            ((SourceUploadDialog) dialog).urlInput.setText(url);
        }
    }
}
