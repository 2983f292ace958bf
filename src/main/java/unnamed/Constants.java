/*
 * Adds a NONE constant, equal to zero, to those inherited from ConstantsBase.
 */
package unnamed;

public interface Constants extends ConstantsBase {
    public static final int NONE = 0;
}
