package unnamed;

/**
 * Base of the element evaluators (AbstractPlaybackController wraps another one).
 */
public abstract class BasePlaybackController {
}
