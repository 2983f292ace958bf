package unnamed;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.NodeFilter;

/**
 * Finds the first element of a subtree that the evaluator matches (against root), stopping the
 * traversal there; match stays null when none does.
 */
public final class NodeTraverser implements NodeFilter {
    public final BasePlaybackController evaluator;
    public Element root;
    public Element match;
    /** The clock and the usage reporter of a session scavenger (TaskRunnable 7). */
    public Object date;
    public Object reporter;

    public NodeTraverser(BasePlaybackController evaluator) {
        this.evaluator = evaluator;
    }

    @Override
    public FilterResult head(Node node, int depth) {
        // Text and other non-element nodes are passed over. root goes as is to every match test,
        // so set it before traversing.
        if (node instanceof Element && evaluator.matches(root, (Element) node)) {
            match = (Element) node;
            // STOP ends the whole traversal, so match is the first hit in document order.
            return FilterResult.STOP;
        }
        return FilterResult.CONTINUE;
    }
}
