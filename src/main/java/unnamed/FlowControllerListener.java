package unnamed;

/**
 * What the floating window's controller (VodFlowController) asks of the page: the flow-window
 * counterpart of PlayFragmentListener (PlayerCallbackHub answers it for PlayFragmentActions).
 */
public interface FlowControllerListener {
    /** The player reported an error. */
    void show();
    /** Stop the player; with clearProgress also drop the clip's saved progress. */
    void onPlayerStopped(boolean clearProgress);
    void onOrientationChanged();
    /**
     * Reports whether the player is playing at the time of the call.
     */
    boolean isPlaying();
    /** The clip is prepared: hide the overlays and run the ad check. */
    void resetState();
}
