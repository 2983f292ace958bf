package unnamed;

/** The options of a cache write (glide Options role). */
public class Request {
}
