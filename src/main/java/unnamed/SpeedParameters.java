package unnamed;

/** Playback speed (media3 PlaybackParameters role); 1 is normal. */
public final class SpeedParameters {
    /**
     * One shared instance for normal speed. Any speed value is stored as given.
     */
    public static final SpeedParameters DEFAULT = new SpeedParameters(1f);

    public final float speed;

    public SpeedParameters(float speed) {
        this.speed = speed;
    }
}
