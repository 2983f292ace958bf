package unnamed;

/**
 * Holds the object a posted task or callback works on ("source") and which of their roles it
 * plays ("type"). Type 16: the SourceLoader of a DriveActivity, whose AList file answer
 * ActionTask (9) plays. Type 22: the root view of a home grid fragment.
 */
public class Source implements LayoutHolder {
    public final Object source;
    public final int type;

    public Source(Object source, int type) {
        this.source = source;
        this.type = type;
    }

    @Override
    public android.view.View getRoot() {
        return (android.view.View) source;
    }

    /** Refreshes what the source shows (TaskRunnable 19); no type here has anything to refresh yet. */
    public void refresh() {
    }
}
