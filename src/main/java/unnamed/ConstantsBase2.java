package unnamed;

/**
 * DEFAULT is set in a static block, so it is not a compile-time constant.
 */
public abstract class ConstantsBase2 extends ConstantsRoot {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
    }
}
