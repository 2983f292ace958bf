package unnamed;

/**
 * Asked before a placed danmaku is laid out; returning true keeps the layout from happening.
 */
public interface LayoutVerifier {
    /** lines: how many visible items the placement walked past; willHit: whether it still overlaps one. */
    boolean onBufferProcessed(DanmakuItem item, int lines, boolean willHit);
}
