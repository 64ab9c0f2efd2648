/*
 * Base for executor jobs: onRun calls request and hands its result to informForResult, while
 * shouldReRunOnThrowable turns failures into a BackendException for onError.
 */
package com.velronor.merchant.shared.tasks;

import com.velronor.merchant.domain.errors.BackendException;

public abstract class CancelableBaseJob<T>  implements Cancelable {
	private volatile boolean isCancelled;
	
	protected CancelableBaseJob() {}
	
	protected abstract T request() throws Exception;

	protected abstract void onError(BackendException exception);
	

	public final void onRun() throws Throwable {
		// abort if job is canceled before it is run
		if (isCancelled) {
			return;
		}

		// An exception from request propagates out of onRun, so informForResult is skipped for
		// failed requests.
		T result = request();
		informForResult(result);
	}
	protected void shouldReRunOnThrowable(Throwable throwable) {
		onError(BackendException.createFromException(throwable));
	}

	protected void informForResult(T result) {}
	
}
