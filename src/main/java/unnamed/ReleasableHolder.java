package unnamed;

/** Something holding a resource that is given back by release(). */
public interface ReleasableHolder {
    /**
     * After release the resource has been given back and must not be used.
     */
    void release();
}
