/*
 * Kotlin no-argument lambda that builds a log message naming the task's class and its
 * callCreateOnMainThread() result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StartupDispatchMessage extends Lambda implements Function0 {
    final Task startup;

    @Override
    public final String invoke() {
        return startup.getClass().getSimpleName() + " being dispatching, onMainThread " + startup.callCreateOnMainThread() + '.';
    }

    public StartupDispatchMessage(Task startup) {
        super(0);
        this.startup = startup;
    }
}
