package unnamed;

/**
 * State of an audio renderer that its audio sink listener (AudioPresets) updates: "player"
 * dispatches events, "pending" marks a position discontinuity, "loaded" a skipped silence, and
 * "dialogHolder" is the player's wake-up callback (null when none is set).
 */
public class AudioRenderer extends RendererBase {
    public final AudioEventDispatcher player;
    public boolean pending;
    public boolean loaded;
    public RendererCallback dialogHolder;

    public AudioRenderer(AudioEventDispatcher player) {
        this.player = player;
    }
}
