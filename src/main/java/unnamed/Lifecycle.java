package unnamed;

/** Told when a fragment is ready and when it has settled. */
public interface Lifecycle {
    /**
     * Called when the fragment is ready; onSettle follows once it has settled.
     */
    void onReady();

    void onSettle();
}
