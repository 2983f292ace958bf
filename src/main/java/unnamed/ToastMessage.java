package unnamed;

/**
 * A toast to show: its text and its duration (0 short, 1 long).
 */
public final class ToastMessage {
    public final CharSequence text;
    /**
     * Any value other than 0 shows a long toast in ToastUtil.enqueue.
     */
    public final int duration;

    public ToastMessage(CharSequence text, int duration) {
        this.text = text;
        this.duration = duration;
    }
}
