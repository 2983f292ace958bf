package unnamed;

/** Told when focus is asked to leave a list in a direction (a View.FOCUS_* constant). */
public interface ItemFocusListener {
    /**
     * direction is the side focus tries to leave by, such as View.FOCUS_UP.
     */
    void onFocusRequested(int direction);
}
