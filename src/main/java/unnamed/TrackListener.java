package unnamed;

/** Told when the track selection changes; gets the object that now describes the tracks. */
public interface TrackListener {
    /**
     * Called after each selection change, with the current track description.
     */
    void onTrackChanged(FloatAnimator tracks);
}
