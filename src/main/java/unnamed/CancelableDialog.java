/*
 * Declares a dialog's show, dismiss and showing checks plus its root view.
 */
package unnamed;

public interface CancelableDialog {
    boolean isShowing();
    void show();
    void dismiss();
    android.view.View getRootView();
}
