package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A startup task. start() runs a set of them in dependency order: each task waits for the tasks
 * it names in dependenciesByName(), runs create() on the main thread or on a pool thread as
 * callCreateOnMainThread() asks, and the calling (main) thread waits only for the tasks whose
 * waitOnMainThread() is true.
 */
public abstract class Task {
    static final String TAG = "Startup";
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    public abstract Object create(Context context);

    public abstract boolean callCreateOnMainThread();

    public abstract boolean waitOnMainThread();

    /** Full class names of the tasks that must finish before this one. */
    public List<String> dependenciesByName() {
        // null means no dependencies.
        return null;
    }

    /** Orders the tasks so that each comes after its dependencies, keeping the given order otherwise. */
    public static List<Task> sort(List<Task> tasks) {
        Map<String, Task> byName = new LinkedHashMap<>();
        // Tasks are keyed by full class name, so one instance per class is expected; a second
        // instance replaces the first as the dependency target.
        for (Task task : tasks) byName.put(task.getClass().getName(), task);
        List<Task> sorted = new ArrayList<>();
        Map<Task, Boolean> visiting = new HashMap<>();
        // This is a depth-first visit in the given order, and each task is added after its
        // dependencies.
        for (Task task : tasks) visit(task, byName, visiting, sorted);
        return sorted;
    }

    private static void visit(Task task, Map<String, Task> byName, Map<Task, Boolean> state, List<Task> sorted) {
        Boolean done = state.get(task);
        // A missing entry means unvisited, false means being visited, and true means done.
        if (Boolean.TRUE.equals(done)) return;
        // Reaching a task that is still being visited means a cycle. For example, A needing B and
        // B needing A throws here.
        if (Boolean.FALSE.equals(done)) throw new IllegalStateException("Startup dependency cycle at " + task.getClass().getName());
        state.put(task, false);
        List<String> dependencies = task.dependenciesByName();
        if (dependencies != null) {
            for (String name : dependencies) {
                Task dependency = byName.get(name);
                // Every named dependency must be among the tasks passed in; a missing one throws
                // before anything runs.
                if (dependency == null) throw new IllegalStateException(task.getClass().getName() + " depends on missing " + name);
                visit(dependency, byName, state, sorted);
            }
        }
        state.put(task, true);
        sorted.add(task);
    }

    /** Runs the tasks; returns once every task whose waitOnMainThread() is true has finished. */
    public static void start(Context context, List<Task> tasks) {
        List<Task> sorted = sort(tasks);
        Map<String, CountDownLatch> finished = new HashMap<>();
        // Every latch exists before any task starts, so a task can wait on any dependency whatever
        // order the threads run in.
        for (Task task : sorted) finished.put(task.getClass().getName(), new CountDownLatch(1));
        List<CountDownLatch> awaited = new ArrayList<>();
        for (Task task : sorted) {
            CountDownLatch latch = finished.get(task.getClass().getName());
            Runnable run = () -> {
                try {
                    List<String> dependencies = task.dependenciesByName();
                    // get never returns null here because sort already rejected unknown names.
                    if (dependencies != null) for (String name : dependencies) finished.get(name).await();
                    task.create(context);
                    Log.i(TAG, task.getClass().getSimpleName() + " finished on " + Thread.currentThread().getName());
                } catch (Exception e) {
                    // A failure is only logged. The finally still counts down, so dependents run
                    // as if it had succeeded.
                    Log.e(TAG, task.getClass().getSimpleName() + " failed", e);
                } finally {
                    latch.countDown();
                }
            };
            // A main-thread task runs inline when start is already on the main thread. It then
            // blocks the caller while it awaits its dependencies.
            if (!task.callCreateOnMainThread()) POOL.execute(run);
            else if (Looper.myLooper() == Looper.getMainLooper()) run.run();
            else new Handler(Looper.getMainLooper()).post(run);
            // Tasks not marked here may still be running after start returns.
            if (task.waitOnMainThread()) awaited.add(latch);
        }
        for (CountDownLatch latch : awaited) {
            try {
                latch.await();
            } catch (InterruptedException e) {
                // Setting the flag again makes every later await throw at once, so start returns
                // without waiting for the rest.
                Thread.currentThread().interrupt();
            }
        }
    }
}
