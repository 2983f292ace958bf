package unnamed;

/** The settings screen's rows. */
public class SettingsHolder {
    /**
     * Starts null until the screen assigns its row.
     */
    public SettingsItem autoChangeItem;
}
