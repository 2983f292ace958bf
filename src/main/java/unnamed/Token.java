package unnamed;

/**
 * An immutable request handed to a {@link Throttle}: a tag, flags and a deadline in milliseconds.
 * Built from a {@link TokenDraft}.
 */
public final class Token {
    public final Object tag;
    public final int flags;
    public final long deadline;

    /**
     * Copies the fields, so later changes to the draft don't reach this token; the tag object
     * itself is shared.
     */
    public Token(TokenDraft draft) {
        this.tag = draft.tag;
        this.flags = draft.flags;
        this.deadline = draft.deadline;
    }

    @Override
    public String toString() {
        return "Token[tag=" + tag + ", flags=" + flags + ", deadline=" + deadline + "]";
    }
}
