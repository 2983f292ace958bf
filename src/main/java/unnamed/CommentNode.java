/*
 * Collects the text of a comment node and renders it wrapped in "<!--" and "-->". The first string
 * appended to an empty node is kept as it is in pendingText. It moves into the buffer only when
 * more text or a character follows, so a single-piece comment skips the builder.
 */
package unnamed;

public final class CommentNode extends ResourceBase {
    public final StringBuilder buffer = new StringBuilder();
    public String pendingText;

    public CommentNode() {
        this.type = EndMarker.Comment;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("<!--");
        // pendingText, when set, is what gets rendered; otherwise the buffer's contents are.
        String text = this.pendingText;
        if (text == null) {
            text = this.buffer.toString();
        }
        return Checks.wrap(stringBuilder, text, "-->");
    }

    public final void appendChar(char c) {
        String pending = this.pendingText;
        if (pending != null) {
            this.buffer.append(pending);
            this.pendingText = null;
        }
        this.buffer.append(c);
    }

    @Override
    public final void reset() {
        ResourceBase.release(this.buffer);
        // pendingText is cleared as well, otherwise text held there would outlive the reset.
        this.pendingText = null;
    }

    public final void appendText(String text) {
        String pending = this.pendingText;
        if (pending != null) {
            this.buffer.append(pending);
            this.pendingText = null;
        }
        // For example, appendText("a") and then appendText("b") first leave pendingText as "a";
        // the second call flushes "a" into the buffer and appends "b", so the node renders "ab".
        if (this.buffer.length() == 0) {
            this.pendingText = text;
        } else {
            this.buffer.append(text);
        }
    }
}
