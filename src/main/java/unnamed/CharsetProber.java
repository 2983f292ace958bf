package unnamed;

/**
 * Common base of the charset probers; declares nothing of its own.
 */
public class CharsetProber {
}
