/*
 * Holds eleven final int values describing one item's positions and timing, set once by the
 * constructor in parameter order and never changed afterwards. It has no methods and only carries
 * these values through its public fields.
 */
package unnamed;

public final class ItemAnimationState {

    public final int position;
    public final int viewType;
    public final int oldLeft;
    public final int oldTop;
    public final int newLeft;
    public final int newTop;
    public final int flags;
    public final int duration;
    public final int startDelay;
    public final int stride;
    public final int count;

    public ItemAnimationState(int position, int viewType, int oldLeft, int oldTop, int newLeft, int newTop, int flags,
                              int duration, int startDelay, int stride, int count) {
        this.position = position;
        this.viewType = viewType;
        this.oldLeft = oldLeft;
        this.oldTop = oldTop;
        this.newLeft = newLeft;
        this.newTop = newTop;
        this.flags = flags;
        this.duration = duration;
        this.startDelay = startDelay;
        this.stride = stride;
        this.count = count;
    }
}
