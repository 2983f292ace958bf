package unnamed;

/**
 * Marker base type for checked dialogs; adds nothing to BaseDialog.
 */
public abstract class AbstractCheckedDialog extends BaseDialog {
}
