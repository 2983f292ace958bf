package unnamed;

/** The dialog with a folder path that the file chooser (CallbackDispatcher's default mode) fills. */
public class FolderPathDialog {
    /**
     * Written by the file chooser, so it must be set before a path is picked.
     */
    public android.widget.TextView pathView;
}
