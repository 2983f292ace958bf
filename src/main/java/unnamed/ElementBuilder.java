/*
 * Wraps an XmlNode and its enclosing outer node; firstChildOrNull finds the first child with a
 * given name and passes its W3C element to the subclass's build, returning null when there is no
 * such child.
 */
package unnamed;

import org.w3c.dom.Element;

public abstract class ElementBuilder {
    final XmlNode outer;
    public XmlNode element;

    public ElementBuilder(final XmlNode outer, final XmlNode element) {
        this.outer = outer;
        this.element = element;
    }

    public XmlNode firstChildOrNull(final String name) {
        XmlNode firstChild = this.element.getFirstChild(name);
        if(firstChild != null) {
            return this.build(firstChild.getW3CElement());
        }
        return null;
    }

    public abstract XmlNode build(final Element w3cElement);
}
