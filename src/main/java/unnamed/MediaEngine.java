package unnamed;

/** A player engine: playback, position, speed, scale, release. */
public interface MediaEngine {
    /**
     * The share of the media buffered, as a percentage from 0 to 100.
     */
    int getBufferedPercentage();

    long getCurrentPosition();

    long getDuration();

    float getSpeed();

    long getTcpSpeed();

    int[] getVideoSize();

    boolean isPlaying();

    void pause();

    void seekTo(long position);

    void setScreenScaleType(int type);

    void setSpeed(float speed);

    void start();

    void releaseResources();

    void cleanup();

    boolean isReady();
}
