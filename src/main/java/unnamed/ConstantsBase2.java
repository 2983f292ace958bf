/*
 * Abstract base extending BaseHolder that fixes its DEFAULT constant at zero.
 */
package unnamed;

public abstract class ConstantsBase2 extends BaseHolder {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
    }
}
