package unnamed;

/**
 * This is an empty base. All behaviour comes from PayloadBase or from subclasses.
 */
public abstract class AbstractSource extends PayloadBase {
    public AbstractSource() {
    }
}
