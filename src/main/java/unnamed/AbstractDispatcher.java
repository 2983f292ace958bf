package unnamed;

public abstract class AbstractDispatcher extends BaseDispatcher {
    /**
     * Passes config straight to BaseDispatcher.
     */
    public AbstractDispatcher(Config config) {
        super(config);
    }
}
