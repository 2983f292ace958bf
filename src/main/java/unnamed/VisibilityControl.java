/*
 * Lets a caller show a component or set whether it is visible.
 */
package unnamed;

public interface VisibilityControl {
    void show();

    void setVisible(boolean visible);
}
