package unnamed;

/** Selects a track on a player and is told when it changed. */
public class TrackSelectorHolder {
    public TrackSelector trackSelector;
    public Runnable changeListener;

    public void onTrackChanged() {
        // With no listener set, the change is ignored.
        if (changeListener != null) {
            changeListener.run();
        }
    }
}
