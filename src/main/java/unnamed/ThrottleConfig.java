package unnamed;

/**
 * The settings danmaku are made and filtered with; builder makes the items.
 */
public class ThrottleConfig {
    public final LayoutBuilder builder = new LayoutBuilder();
}
