package unnamed;

/**
 * Shared continuation with an empty context; any result it receives is discarded.
 */
public final class EmptyContinuation implements Options {
    public static final EmptyContinuation INSTANCE = new EmptyContinuation();

    public static final EmptyRunContext CONTEXT = EmptyRunContext.INSTANCE;

    @Override
    public final RunContext getContext() {
        return CONTEXT;
    }

    @Override
    public final void resumeWith(Object result) {
    }
}
