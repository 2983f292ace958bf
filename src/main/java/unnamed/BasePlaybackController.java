package unnamed;

import org.jsoup.nodes.Element;

/**
 * Base of the element evaluators (AbstractPlaybackController wraps another one).
 */
public abstract class BasePlaybackController {
    /** Whether the element matches, with root the element the evaluation started from. */
    public abstract boolean matches(Element root, Element element);
}
