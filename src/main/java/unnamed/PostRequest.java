package unnamed;

/** A post to a handler: a what of 0 posts the callback itself. */
public class PostRequest {
    /**
     * 0 means the callback itself is posted; any other value is a what code.
     */
    public int what;
    public Object callback;
}
