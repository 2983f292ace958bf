package unnamed;

/**
 * The settings danmaku are made and filtered with; builder makes the items.
 */
public class ThrottleConfig {
    public final LayoutBuilder builder = new LayoutBuilder();
    /** The clock the items are shown by (ms of the video). */
    public final TimeTracker timer = new TimeTracker();
    /** Settings of the danmaku settings dialog: scroll time factor, text size factor, lines, alpha (0..1). */
    public float speed = 1.5f;
    public float sizeScale = 0.8f;
    public int maxLines = 3;
    public float alpha = 0.9f;
}
