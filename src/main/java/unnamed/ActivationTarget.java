package unnamed;

/** Something that is made active. */
public interface ActivationTarget {
    void activate();
}
