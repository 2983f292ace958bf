package unnamed;

/** How a cache write is done (glide EncodeStrategy role). */
public class Response {
}
