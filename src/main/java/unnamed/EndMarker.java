package unnamed;

/**
 * Kinds of markup tokens.
 */
public enum EndMarker {
    Comment,
    EOF
}
