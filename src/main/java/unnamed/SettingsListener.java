package unnamed;

/** Told when the automatic playback settings dialog changed a setting. */
public interface SettingsListener {
    /**
     * Called after each change, with no detail of which setting changed.
     */
    void onSettingChanged();
}
