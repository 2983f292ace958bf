package unnamed;

/** A special danmaku (type 7): the move from (startX, startY) to (endX, endY), its path and timing. */
public class ScrollRequest extends TextPopup {
    public float startX;
    public float startY;
    public float endX;
    public float endY;
    public float deltaX;
    public float deltaY;
    public long moveDuration;
    public long delay;
    public boolean fixedPosition;
    public float[][] points;

    public ScrollRequest() {
        // Type 7 marks this as a special danmaku for TextPopup.
        super(7);
    }

    /**
     * The array itself is kept, not a copy.
     */
    public void setPoints(float[][] points) {
        this.points = points;
    }
}
