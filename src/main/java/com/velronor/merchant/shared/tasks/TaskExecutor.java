package com.velronor.merchant.shared.tasks;

/**
 * The base implementation uses priority 5 for execute, retries included, and 3 for the minor
 * variant; the thread-pool executor ignores both.
 */
public interface TaskExecutor {

	/**
	 * Executes a failing {@link SimpleTask} again, or nothing
	 *
	 * @return success
	 */
	public boolean retryLastFailingTask();

	/**
	 * Executes a {@link SimpleTask} on the plate with the default priority. On
	 * success or failure, the events are published on the {@link EventBus}.
	 *
	 * @see EventBusBackendTask
	 * @param job the job to enqueue and run
	 * @return a {@link Cancelable} instance
	 */
	public <T> Cancelable execute(SimpleTask<T> job);

	/**
	 * Executes a {@link SimpleTask} on the plate with the minor priority. On
	 * success or failure, the events are published on the {@link EventBus}.
	 *
	 * @see EventBusBackendTask
	 * @param job the job to enqueue and run
	 * @return a {@link Cancelable} instance
	 */
	public <T> Cancelable executeWithMinorPriority(SimpleTask<T> job);

	/**
	 * Same as {@link #execute(SimpleTask)}: runs the job with the default priority.
	 *
	 * @param job the job to enqueue and run
	 * @return a {@link Cancelable} instance
	 */
	public <T> Cancelable addJob(SimpleTask<T> job);

	/**
	 * Remove every enqueaded tasks
	 */
	void clear();
}
