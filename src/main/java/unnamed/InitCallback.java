package unnamed;

/** Told once an initialisation ends: Visible when it succeeded, Hidden when it did not. */
public interface InitCallback {
    void Visible();

    /**
     * Called instead of Visible when the initialisation did not succeed.
     */
    void Hidden();
}
