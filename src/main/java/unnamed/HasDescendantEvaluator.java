package unnamed;

public final class HasDescendantEvaluator extends AbstractPlaybackController {
    public final NodeTraverser traverser;

    public HasDescendantEvaluator(InnerEvaluator evaluator) {
        this.delegate = evaluator;
        this.traverser = new NodeTraverser(evaluator);
    }

    @Override
    public String toString() {
        return String.format(":has(%s)", this.delegate);
    }

    @Override
    public boolean matches(Element2 root, Element2 element) {
        for (int i = 0; i < element.children.size(); i++) {
            Node node = (Node) element.getChildren().get(i);
            if (node instanceof Element2) {
                Element2 e = (Element2) node;
                NodeTraverser nodeTraverser = this.traverser;
                nodeTraverser.root = element;
                nodeTraverser.match = null;
                TraversalDispatcher.traverse(nodeTraverser, e);
                if (((Element2) nodeTraverser.match) != null) {
                    return true;
                }
            }
        }
        return false;
    }
}
