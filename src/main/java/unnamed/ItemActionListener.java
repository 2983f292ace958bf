/*
 * Callback for a click on, or a move of, a Node at a given list position.
 */
package unnamed;

public interface ItemActionListener {
    void onItemClick(Node node, int position);
    void onItemMove(Node node, int position);
}
