package unnamed;

import kotlin.jvm.functions.Function0;

public final class StartupDispatchMessage extends ArityFunction implements Function0 {
    final StartupInitializer startup;

    @Override
    public final String invoke() {
        // Builds the log text only when invoked, so the string work is skipped unless the message
        // is actually requested.
        return startup.getClass().getSimpleName() + " being dispatching, onMainThread " + startup.callCreateOnMainThread() + '.';
    }

    public StartupDispatchMessage(StartupInitializer startup) {
        super(0);
        this.startup = startup;
    }
}
