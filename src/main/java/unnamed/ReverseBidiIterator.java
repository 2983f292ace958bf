/*
 * Walks a CharSequence backwards, returning the bidirectional class of each code point before the
 * current position.
 */
package unnamed;

public final class ReverseBidiIterator {
    public static final byte[] directionalityTable;

    static {
        byte[] bytes = new byte[1792];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = Character.getDirectionality(i);
        }
        directionalityTable = bytes;
    }

    public final int length;
    public int position;
    public final CharSequence text;
    public char currentChar;

    public ReverseBidiIterator(CharSequence text) {
        this.text = text;
        this.length = text.length();
    }

    /**
     * Requires position above 0; since it starts at 0, callers must set it first. A low surrogate
     * preceded by a high surrogate steps back over the whole pair, two chars; otherwise position
     * drops by one.
     */
    public final byte previousDirectionality() {
        this.currentChar = this.text.charAt(this.position - 1);
        if (Character.isLowSurrogate(this.currentChar)) {
            int codePoint = Character.codePointBefore(this.text, this.position);
            this.position -= Character.charCount(codePoint);
            return Character.getDirectionality(codePoint);
        }
        this.position--;
        return this.currentChar < '\u0700' ? directionalityTable[this.currentChar] : Character.getDirectionality(this.currentChar);
    }
}
