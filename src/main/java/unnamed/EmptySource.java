/*
 * A ResourceBase that starts with its type already set to EndMarker.EOF and whose reset does
 * nothing.
 */
package unnamed;

public final class EmptySource extends ResourceBase {
    public EmptySource() {
        super.type = EndMarker.EOF;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final String toString() {
        return "";
    }
}
