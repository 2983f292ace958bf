package unnamed;

/** A settings dialog's option list, whose marked item follows the saved choice. */
public final class DialogHolder {
    /**
     * Null until the dialog that shows the list assigns it.
     */
    public OptionAdapter adapter;
}
