package unnamed;

/**
 * The display danmaku are laid out on: its size in pixels (itemCount wide, spanCount high) and
 * its density (scale).
 */
public class RenderContext {
    /**
     * Public and mutable; set all three before a placement pass reads them.
     */
    public int itemCount;
    public int spanCount;
    public float scale;

    /**
     * Where the top margin danmaku keep clear of would be read; there is none here (the
     * placements compare with 0), so nothing is read.
     */
    public void update() {
    }
}
