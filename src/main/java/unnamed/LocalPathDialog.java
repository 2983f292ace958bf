package unnamed;

/** The dialog with a local path input that the file chooser (CallbackDispatcher mode 0) fills. */
public class LocalPathDialog {
    /**
     * Public field that the file chooser writes the chosen path into.
     */
    public android.widget.EditText pathInput;
}
