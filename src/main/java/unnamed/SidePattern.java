package unnamed;

/**
 * EasyFloat SidePattern: where a floating window sticks to and which way it slides off screen.
 * DEFAULT, the AUTO_* and RESULT_* patterns pick the nearer edge on their axis.
 */
public enum SidePattern {
    /**
     * New patterns go at the end if ordinals are ever stored, so existing positions keep their
     * meaning.
     */
    DEFAULT,
    LEFT,
    RIGHT,
    TOP,
    BOTTOM,
    AUTO_HORIZONTAL,
    AUTO_VERTICAL,
    RESULT_LEFT,
    RESULT_RIGHT,
    RESULT_TOP,
    RESULT_BOTTOM,
    RESULT_HORIZONTAL,
    RESULT_VERTICAL
}
