package unnamed;

/**
 * A text notice for the event bus (EventBus): the text and an optional extra value.
 */
public class NoticeBase {
    public final String text;
    public final Object extra;

    public NoticeBase(String text, Object extra) {
        this.text = text;
        this.extra = extra;
    }

    @Override
    public String toString() {
        // Only the text; extra is left out of the string form.
        return text;
    }
}
