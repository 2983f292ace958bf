package unnamed;

/** The codec of a config. */
public class Codec {
}
