package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TaskTest {

    /**
     * A task whose create waits on an optional gate and then marks itself done; it never asks for
     * the main thread, and it names its dependencies by class name.
     */
    static class Step extends Task {
        final boolean wait;
        final List<String> dependencies;
        final CountDownLatch gate;
        volatile boolean done;

        Step(boolean wait, CountDownLatch gate, String... dependencies) {
            this.wait = wait;
            this.gate = gate;
            this.dependencies = Arrays.asList(dependencies);
        }

        @Override
        public Object create(Context context) {
            try {
                // await's result is ignored, so a gate not opened within 5 seconds still lets
                // create finish and set done.
                if (gate != null) gate.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            done = true;
            return null;
        }

        @Override
        public boolean callCreateOnMainThread() {
            return false;
        }

        @Override
        public boolean waitOnMainThread() {
            return wait;
        }

        @Override
        public List<String> dependenciesByName() {
            return dependencies;
        }
    }

    static class First extends Step {
        First(CountDownLatch gate) {
            super(false, gate);
        }
    }

    static class Second extends Step {
        Second(boolean wait) {
            super(wait, null, First.class.getName());
        }
    }

    static class Loose extends Step {
        Loose(CountDownLatch gate) {
            super(false, gate);
        }
    }

    @Test
    public void sortPutsDependenciesFirstAndRejectsBadGraphs() {
        Second second = new Second(true);
        First first = new First(null);
        // Second lists First's class name as a dependency, so sort must put First ahead of Second
        // whatever order they are given in.
        assertEquals(Arrays.asList(first, second), Task.sort(Arrays.asList(second, first)));
        // Second alone names a class that is not in the list, which must throw rather than be
        // dropped.
        assertThrows(IllegalStateException.class, () -> Task.sort(Collections.singletonList(second)));
        // Dependencies are matched by class name, so a Step that names its own class is a cycle of
        // one.
        Step selfCycle = new Step(false, null, Step.class.getName());
        assertThrows(IllegalStateException.class, () -> Task.sort(Collections.singletonList(selfCycle)));
    }

    @Test
    public void mainThreadWaitsOnlyForWaitingTasks() throws Exception {
        CountDownLatch firstGate = new CountDownLatch(1);
        First first = new First(firstGate);
        Second second = new Second(true);
        CountDownLatch looseGate = new CountDownLatch(1);
        Loose loose = new Loose(looseGate);
        // First's gate is opened before start so the waited-for chain can finish; Loose's gate
        // stays shut until after the asserts.
        firstGate.countDown();
        // Second waits on the main thread and runs after First; Loose is held back and not waited for
        Task.start(null, Arrays.asList(second, loose, first));
        assertTrue(first.done && second.done);
        assertFalse(loose.done);
        // Releases Loose's background thread so it does not sit on its gate for the full 5
        // seconds.
        looseGate.countDown();
    }
}
