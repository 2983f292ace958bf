package unnamed;

/**
 * The mutable form of a {@link Token}: set the fields, then build with {@code new Token(draft)}.
 */
public final class TokenDraft {
    public Object tag;
    public int flags;
    public long deadline;

    /**
     * tag stays null and deadline 0 until set.
     */
    public TokenDraft(int flags) {
        this.flags = flags;
    }
}
