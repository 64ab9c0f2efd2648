/*
 * Wraps each SimpleTask in a CancelableBaseJob and hands it to the subclass's addJob with priority
 * 5 for default runs or 3 for minor ones. RetryableJob records the task in a static slot on
 * failure and clears it on success, so retryLastFailingTask can resubmit the most recent failure
 * across all executor instances.
 */
package com.velronor.merchant.shared.tasks;

import com.velronor.merchant.domain.errors.BackendException;

/**
 * Basic implementation for the {@link TaskExecutor} interface
 */
abstract class TaskExecutorBaseImpl implements TaskExecutor {

	/**
	 * Static, so one failed task is tracked across every executor; volatile so writes from job
	 * threads are seen by the retrying caller.
	 */
	private static volatile SimpleTask lastFailingTask;

	@Override
	public final boolean retryLastFailingTask() {
		if (lastFailingTask != null) {
			// The retry uses a plain WrappedJob, so failing again does not record the task anew.
			addJob(5, new WrappedJob(lastFailingTask));
            setLastFailingTaskTo(null);
			return true;
		}
		return false;
	}

    private static void setLastFailingTaskTo(SimpleTask newTask) {
        lastFailingTask = newTask;
    }

	@Override
	public final <T> Cancelable execute(SimpleTask<T> job) {
		RetryableJob queuedJob = asRetryableJob(job);
		addJob(5, queuedJob);
		return queuedJob;
	}

	@Override
	public final <T> Cancelable executeWithMinorPriority(SimpleTask<T> job) {
		CancelableBaseJob<T> queuedJob = asRetryableJob(job);
		addJob(3, queuedJob);
		return queuedJob;
	}

	@Override
	public final <T> Cancelable addJob(SimpleTask<T> job) {
		return execute(job);
	}

	protected abstract <T> void addJob(int priority, CancelableBaseJob<T> queueJob);

	private <T> RetryableJob<T> asRetryableJob(SimpleTask<T> job) {
		return new RetryableJob<T>(job);
	}

	private static final class RetryableJob<T> extends WrappedJob<T> {

		public RetryableJob(SimpleTask<T> arg) {
			super(arg);
		}

		@Override
		protected void onError(BackendException exception) {
			setLastFailingTaskTo(task);
			super.onError(exception);
		}

		@Override
		protected void informForResult(T result) {
            // Any success clears the slot, even one set by a different task.
            setLastFailingTaskTo(null);
			super.informForResult(result);
		}
	}

	private static class WrappedJob<T> extends CancelableBaseJob<T> {
        protected final SimpleTask<T> task;

		public WrappedJob(SimpleTask<T> task) {
            this.task = task;
		}

		@Override
		protected T request() throws Exception {
			return task.get();
		}

		@Override
		protected void onError(BackendException exception) {
			task.onError(exception);
		}

		@Override
		protected void informForResult(T result) {
			task.onResult(result);
		}

	}

}
