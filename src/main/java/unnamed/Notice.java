package unnamed;

/**
 * A notice built from text alone; the second base argument is always null.
 */
public final class Notice extends NoticeBase {
    public Notice(String str) {
        super(str, null);
    }

    /** Shows the text to the user as a short toast. */
    public static void show(String text) {
        ToastUtil.show(text);
    }
}
