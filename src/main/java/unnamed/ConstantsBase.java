package unnamed;

/**
 * Common supertype for constant holders such as Constants; declares nothing itself.
 */
public interface ConstantsBase {
}
