/*
 * Returns the Executor that runs tasks on the given Context's main thread, taken straight from
 * Context.getMainExecutor.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.DoNotInline;

import java.util.concurrent.Executor;

public abstract class ExecutorCompat {
    @DoNotInline
    public static Executor getMainExecutor(Context context) {
        return context.getMainExecutor();
    }
}
