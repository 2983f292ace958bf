package unnamed;

/** Callback of a select dialog: the label of an option, and the option picked. */
public interface SelectDialogCallback {
    String getDisplayName(Object value);
    void onThemeSelected(int position, Object obj);
}
