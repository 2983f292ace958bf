package unnamed;

import com.github.tvbox.osc.bean.DriveFolderFile;

import java.util.List;

/**
 * Lists the folders of one drive. "file" is the drive's root item, set on the first click; "folder"
 * is the folder now shown (null: the drive's root).
 */
public abstract class DriveHandler {
    public DriveFolderFile file;
    public DriveFolderFile folder;

    /** The folder now shown, or the drive's root when none was opened yet. */
    public DriveFolderFile current() {
        return folder != null ? folder : file;
    }

    /** Reads the children of the current folder; runs off the main thread. */
    public abstract List<DriveFolderFile> list() throws Exception;
}
