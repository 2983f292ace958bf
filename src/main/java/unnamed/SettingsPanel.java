package unnamed;

/** Whether the settings panel's choice is checked. */
public final class SettingsPanel {
    /**
     * Shared by every user. setChecked accepts null, so readers may see null.
     */
    public static Boolean checked = Boolean.FALSE;

    private SettingsPanel() {
    }

    public static void setChecked(Boolean value) {
        checked = value;
    }
}
