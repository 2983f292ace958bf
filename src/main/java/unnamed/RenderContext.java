package unnamed;

/**
 * The display danmaku are laid out on: its size in pixels (itemCount wide, spanCount high) and
 * its density (scale).
 */
public class RenderContext {
    public int itemCount;
    public int spanCount;
    public float scale;
}
