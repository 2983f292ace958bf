package unnamed;

/**
 * State of an audio renderer that its audio sink listener (AudioPresets) updates: eventDispatcher
 * dispatches events, allowPositionDiscontinuity marks a position discontinuity,
 * hasPendingReportedSkippedSilence a skipped silence, and wakeupListener is the player's wake-up
 * callback (null when none is set).
 */
public class AudioRenderer extends RendererBase {
    public final AudioEventDispatcher eventDispatcher;
    public boolean allowPositionDiscontinuity;
    public boolean hasPendingReportedSkippedSilence;
    /**
     * Null when no wake-up callback is set; check it before calling.
     */
    public WakeupListener wakeupListener;

    public AudioRenderer(AudioEventDispatcher eventDispatcher) {
        // Only the dispatcher is fixed here; both flags start false until the sink listener sets
        // them.
        this.eventDispatcher = eventDispatcher;
    }
}
