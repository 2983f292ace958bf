package unnamed;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A DOM element, with lookup of its child elements by name.
 */
public class XmlNode {
    public final Element element;

    public XmlNode(Element element) {
        this.element = element;
    }

    public Element getW3CElement() {
        return element;
    }

    /** The first child element whose name is name, or null. */
    public XmlNode getFirstChild(String name) {
        NodeList children = element.getChildNodes();
        // Only direct children are searched; deeper descendants never match.
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            // Only elements count; text, comments and other node kinds are skipped.
            if (child.getNodeType() == Node.ELEMENT_NODE) {
                // Uses the local name where a namespace-aware DOM sets it, and the full node name,
                // prefix included, otherwise.
                String childName = child.getLocalName() != null ? child.getLocalName() : child.getNodeName();
                if (name.equals(childName)) {
                    return new XmlNode((Element) child);
                }
            }
        }
        return null;
    }
}
