/*
 * Playback controller that exposes another BasePlaybackController through its public delegate
 * field.
 */
package unnamed;

public abstract class AbstractPlaybackController extends BasePlaybackController {
    public BasePlaybackController delegate;
}
