package unnamed;

/**
 * A notice built from text alone; the second base argument is always null.
 */
public final class Notice extends NoticeBase {
    public Notice(String str) {
        super(str, null);
    }
}
