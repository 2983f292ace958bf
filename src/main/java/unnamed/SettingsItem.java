package unnamed;

/** A row of the settings screen. */
public class SettingsItem {
}
