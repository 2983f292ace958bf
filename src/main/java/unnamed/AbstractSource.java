package unnamed;

/**
 * This is an empty base. All behaviour comes from AbstractBase2 or from subclasses.
 */
public abstract class AbstractSource extends AbstractBase2 {
    public AbstractSource() {
    }
}
