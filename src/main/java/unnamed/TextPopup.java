package unnamed;

/**
 * A danmaku made from one row: its type (1 scroll right to left, 4 bottom, 5 top, 6 scroll left to
 * right, 7 special), text (key), size, colours, and where it was last drawn.
 */
public class TextPopup extends DanmakuItem {
    /**
     * getCount returns this, so TextSetter treats it as the danmaku type.
     */
    public final int type;
    /** The parser's timer holder, kept as given. */
    public ValueHolder listener;
    public float textSize;
    public int textColor;
    public int shadowColor;
    /** Position of the row in the file. */
    public int index;
    /** The text as written in the row (a JSON array for special items). */
    public String extraData;
    /** How long a special item shows. */
    public TimeStamp timeStamp;
    public float rotationX;
    public float rotationY;
    /** Where the item was last drawn (left, top, right). */
    public float left;
    public float top;
    public float right;

    public TextPopup(int type) {
        this.type = type;
    }

    public void setStartTime(long time) {
        this.time = time;
    }

    @Override
    public float getStartX() {
        return left;
    }

    @Override
    public float getStartY() {
        return top;
    }

    @Override
    public float getEndX() {
        return right;
    }

    @Override
    public int getCount() {
        return type;
    }

    @Override
    public boolean isFinished() {
        return isComplete();
    }

    @Override
    public void setValue(RenderContext display, float value) {
        // Only the left edge moves; top and right keep their last drawn values.
        left = value;
    }

    @Override
    public float[] sample(RenderContext display, long time) {
        // The time argument is not read: this is where the item was last drawn, with bottom at top
        // plus paintHeight.
        return new float[]{left, top, right, top + paintHeight};
    }

    @Override
    public float getProgress() {
        // Fraction of duration since the start; 0 with no timer or zero duration, which avoids
        // dividing by zero. Start 1000, duration 4000 and clock 2000 give 0.25.
        return timer == null || duration == 0 ? 0 : (timer.timestamp - this.time) / (float) duration;
    }
}
