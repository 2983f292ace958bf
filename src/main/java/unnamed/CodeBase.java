package unnamed;

/**
 * Base of the code constants: each constant has a name, its position among the constants and an
 * int code.
 */
public abstract class CodeBase {
    public final String name;
    /**
     * This is the position among the constants, which is separate from value, the int code.
     */
    public final int ordinal;
    public final int value;

    protected CodeBase(String name, int ordinal, int value) {
        this.name = name;
        this.ordinal = ordinal;
        this.value = value;
    }

}
