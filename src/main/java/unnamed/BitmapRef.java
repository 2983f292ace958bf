package unnamed;

/** Holds a decoded drawable (glide Resource role). */
public interface BitmapRef {
    /**
     * Returns Object; callers cast it to the drawable type they expect.
     */
    Object get();
}
