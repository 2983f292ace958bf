/*
 * Contract that pairs an element with an integer count for it.
 */
package unnamed;

public interface CountedElement {
    int getCount();

    Object getElement();
}
