package unnamed;

/**
 * A source that is at EOF from the start and holds nothing to release.
 */
public final class EmptySource extends ResourceBase {
    public EmptySource() {
        super.token = EndMarker.EOF;
    }

    @Override
    public final void close() {
    }

    @Override
    public final String toString() {
        return "";
    }
}
