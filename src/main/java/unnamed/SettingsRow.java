package unnamed;

/** A settings row with a status view showing its value. */
public class SettingsRow extends SettingsItem {
    /**
     * Null until the row's status view is assigned.
     */
    public StatusView statusView;
}
