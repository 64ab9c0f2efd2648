/*
 * Runs jobs on an ExecutorService, by default a fixed pool of three threads; each job is wrapped
 * in a Runnable that calls onRun and routes any Throwable to the job's error path.
 */
package com.velronor.merchant.shared.tasks;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SimpleTaskExecutorWithThreadPool extends TaskExecutorBaseImpl {
    private final ExecutorService executorService;

    public SimpleTaskExecutorWithThreadPool() {
        this(3);
    }

    public SimpleTaskExecutorWithThreadPool(int threadCount) {
        this(Executors.newFixedThreadPool(threadCount));
    }

    public SimpleTaskExecutorWithThreadPool(ExecutorService executorService) {
        this.executorService = executorService;
    }

    @Override
    protected <T> void addJob(int priority, CancelableBaseJob<T> queueJob) {
        executorService.execute(new JobRunner<T>(queueJob));
    }

    @Override
    public void clear() {
        // NOP
    }

    private static class JobRunner<T> implements Runnable {
        private final CancelableBaseJob<T> queueJob;

        public JobRunner(CancelableBaseJob<T> queueJob) {
            this.queueJob = queueJob;
        }

        @Override
        public void run() {
            // Catching Throwable sends every failure, including errors, to onError via
            // shouldReRunOnThrowable instead of letting it escape the pool thread.
            try {
                queueJob.onRun();
            } catch (Throwable throwable) {
                queueJob.shouldReRunOnThrowable(throwable);
            }
        }
    }
}
