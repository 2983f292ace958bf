package unnamed;

/** Loads the default option set of Settings; made once before a Settings object is used. */
public class SettingsDefaults {
}
