package unnamed;

/** Something a user can cancel (a loading dialog's pending work). */
public interface Cancellable {
    /**
     * Called when the user cancels the loading dialog, if one is set.
     */
    void cancel();
}
