package unnamed;

/** Told when a player setting changed; needRestartPlayer when the change takes a player restart. */
public interface RestartListener {
    /**
     * false means the change applies to the running player without restarting it.
     */
    void onSettingChanged(boolean needRestartPlayer);
}
