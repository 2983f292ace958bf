/*
 * Selector evaluator for ":has(...)": an element matches when the wrapped evaluator matches any
 * element below it. Each element child's subtree is walked with jsoup's NodeTraversor.filter,
 * using one NodeTraverser that is built once and reused.
 */
package unnamed;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.NodeTraversor;

public final class HasDescendantEvaluator extends AbstractPlaybackController {
    public final NodeTraverser traverser;

    public HasDescendantEvaluator(BasePlaybackController evaluator) {
        this.delegate = evaluator;
        this.traverser = new NodeTraverser(evaluator);
    }

    @Override
    public String toString() {
        return String.format(":has(%s)", this.delegate);
    }

    @Override
    public boolean matches(Element root, Element element) {
        for (int i = 0; i < element.childNodeSize(); i++) {
            Node node = element.childNode(i);
            if (node instanceof Element) {
                Element e = (Element) node;
                NodeTraverser nodeTraverser = this.traverser;
                // The traverser is shared across calls, so root and match are reset before every
                // walk; a match left over from an earlier subtree would otherwise give a false
                // true.
                nodeTraverser.root = element;
                nodeTraverser.match = null;
                NodeTraversor.filter(nodeTraverser, e);
                // Stops at the first child subtree with a match; text and other non-element
                // children are never walked.
                if (nodeTraverser.match != null) {
                    return true;
                }
            }
        }
        return false;
    }
}
