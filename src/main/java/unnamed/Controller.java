package unnamed;

/** A screen's player control that sends the app to the home screen and back. */
public interface Controller {

    /** Back on the screen: the player goes on. */
    void show();

    /** Visible true: the app goes to the home screen. */
    void setVisible(boolean visible);

    boolean isVisible();
}
