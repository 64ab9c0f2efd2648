/*
 * Runs a list of Callable jobs on a fixed-size thread pool and collects every outcome into a
 * BackendMultiResult. compute builds a ParallelTaskRunner with a fresh pool, submits all the jobs
 * through a CompletionService, takes their results in completion order and shuts the pool down in
 * a finally block. Exceptions from jobs are converted by BackendHttpErrorHandler and stored as
 * failures, so one failing job does not stop the rest from being collected.
 */
package com.velronor.merchant.backend;

import com.velronor.merchant.backend.transport.BackendHttpErrorHandler;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletionService;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ParallelExecutor<T> {
    private final int numberOfThreads;

    protected ParallelExecutor(int numberOfThreads) {
        this.numberOfThreads = numberOfThreads;
    }

    public static <T> ParallelExecutor<T> create(int numberOfThreads) {
        return new ParallelExecutor<>(numberOfThreads);
    }

    public BackendMultiResult<T> compute(BackendHttpErrorHandler errorHandler, List<Callable<T>> jobs) {
        return compute(errorHandler, jobs, new ParallelTaskRunner<T>(numberOfThreads));
    }

    /**
     * Package-private overload that lets a runner be passed in; the finally block shuts its pool
     * down even when compute throws.
     */
    BackendMultiResult<T> compute(BackendHttpErrorHandler errorHandler, List<Callable<T>> jobs, ParallelTaskRunner<T> taskRunner) {
        try {
            return taskRunner.compute(errorHandler, jobs);
        } finally {
            taskRunner.shutdown();
        }
    }

    static class ParallelTaskRunner<T> {

        private final ExecutorService executorService;
        private final CompletionService<T> completionService;

        ParallelTaskRunner(int numberOfThreads) {
            // numberOfThreads must be positive, or Executors.newFixedThreadPool throws
            // IllegalArgumentException.
            this(Executors.newFixedThreadPool(numberOfThreads));
        }

        /**
         * @note if ExecutorService is created for single use and then provided here, be sure to call shutdown() to free up resources.
         */
        ParallelTaskRunner(ExecutorService executorService) {
            this(executorService, new ExecutorCompletionService<T>(executorService));
        }

        /**
         * @note if ExecutorService is created for single use and then provided here, be sure to call shutdown() to free up resources.
         */
        ParallelTaskRunner(ExecutorService executorService, CompletionService<T> completionService) {
            this.executorService = executorService;
            this.completionService = completionService;
        }

        BackendMultiResult<T> compute(BackendHttpErrorHandler errorHandler, List<Callable<T>> jobs) {
            addAllJobs(jobs);
            return computeToResult(errorHandler, jobs);
        }

        void shutdown() {
            executorService.shutdown();
        }

        private BackendMultiResult<T> computeToResult(BackendHttpErrorHandler errorHandler, List<Callable<T>> jobs) {
            BackendMultiResult<T> result = new BackendMultiResult<>();
            // Exactly one take() per submitted job. Example: three jobs, one of which throws, give
            // two successes and one failure.
            compute(errorHandler, jobs.size(), result);
            return result;
        }

        private void addAllJobs(List<Callable<T>> jobs) {
            for (Callable<T> job : jobs) {
                completionService.submit(job);
            }
        }

        /**
         * Only an interrupt reaches this catch. It records one converted failure and stops the
         * loop, leaving any remaining jobs uncollected.
         */
        private void compute(BackendHttpErrorHandler errorHandler, int numberOfJobs, BackendMultiResult<T> result) {
            for (int i = 0; i < numberOfJobs; ++i) {
                try {
                    checkResult(errorHandler, result);
                } catch (Exception e) {
                    result.addFailure(errorHandler.convert(e));
                    break;
                }
            }
        }

        private void checkResult(BackendHttpErrorHandler errorHandler, BackendMultiResult<T> result) throws InterruptedException {
            try {
                // take() blocks until the next job finishes, in any order. get() rethrows a job's
                // exception wrapped in ExecutionException, and the generic catch below records it.
                result.addSuccess(completionService.take().get());
            } catch (InterruptedException e) {
                // Restores the interrupt flag before rethrowing, so code further up the stack
                // still sees the interruption.
                Thread.currentThread().interrupt();
                throw e;
            } catch (Exception e) {
                result.addFailure(errorHandler.convert(e));
            }
        }
    }
}
