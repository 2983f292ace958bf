/*
 * Abstract NotificationViewBase subclass that adds a public, mutable array of int ids.
 */
package unnamed;

public abstract class ViewIdHolder extends NotificationViewBase {
    public int[] ids;
}
