/*
 * Checks how SimpleTaskExecutorWithThreadPool remembers the last task whose get threw and runs it
 * again on retryLastFailingTask. A same-thread executor makes every run finish inside execute or
 * the retry call, so counts can be checked right after. Counting tasks record how often get ran
 * and onResult was called, showing a retried task is the same instance and that a success, or a
 * failed retry, leaves nothing more to retry.
 */
package com.velronor.merchant.shared.tasks;

import static org.junit.Assert.*;

import android.app.*;

import com.velronor.merchant.domain.errors.BackendException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

import java.util.*;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SimpleTaskExecutorWithThreadPoolTest {

    /** Runs each job on the calling thread, so results are there when execute returns. */
    private static class DirectExecutor extends AbstractExecutorService {
        public void execute(Runnable command) { command.run(); }
        public void shutdown() { }
        public List<Runnable> shutdownNow() { return null; }
        public boolean isShutdown() { return false; }
        public boolean isTerminated() { return false; }
        public boolean awaitTermination(long t, TimeUnit u) { return true; }
    }

    /** Fails on its first `failures` runs, then succeeds. */
    private static class CountingTask extends SimpleTask<String> {
        /**
         * The number of first runs whose get throws.
         */
        int failures;
        /**
         * How many times get has been called.
         */
        int runs;
        /**
         * How many times onResult was called, which counts successes the executor delivered.
         */
        int results;

        CountingTask(int failures) {
            this.failures = failures;
        }

        @Override
        public String get() throws BackendException {
            runs++;
            // runs is already incremented, so with failures 1 only the first run throws and the
            // second returns "ok".
            if (runs <= failures) {
                throw new IllegalStateException("down");
            }
            return "ok";
        }

        @Override
        protected void onError(BackendException e) { }

        @Override
        public void onResult(String result) {
            results++;
        }
    }

    /**
     * DirectExecutor runs each submitted job before execute returns, so there is nothing to wait
     * for.
     */
    private final TaskExecutor executor = new SimpleTaskExecutorWithThreadPool(new DirectExecutor());

    @Before
    public void clearLastFailingTask() {
        // A task that succeeds at once; laterSuccessClearsFailingTask shows that such a success
        // leaves no task to retry.
        executor.execute(new CountingTask(0));
    }

    @Test
    public void lastFailingTaskIsRunAgainOnce() {
        CountingTask task = new CountingTask(1);
        executor.execute(task);
        // The retry runs the same instance: run 2 succeeds, giving runs 2 and results 1.
        assertTrue(executor.retryLastFailingTask());
        assertEquals(2, task.runs);
        assertEquals(1, task.results);
        // After the retry succeeds there is no failing task left.
        assertFalse(executor.retryLastFailingTask());
    }

    @Test
    public void nothingToRetryWithoutFailure() {
        assertFalse(executor.retryLastFailingTask());
    }

    @Test
    public void laterSuccessClearsFailingTask() {
        executor.execute(new CountingTask(1));
        // The later success replaces the earlier failure, so nothing is retried.
        executor.execute(new CountingTask(0));
        assertFalse(executor.retryLastFailingTask());
    }

    @Test
    public void failingRetryIsNotKeptForAnotherRetry() {
        CountingTask task = new CountingTask(2);
        executor.execute(task);
        // Run 1 fails in execute and run 2 fails in this retry; the second retry returns false and
        // runs stays 2.
        executor.retryLastFailingTask();
        assertFalse(executor.retryLastFailingTask());
        assertEquals(2, task.runs);
    }

}
