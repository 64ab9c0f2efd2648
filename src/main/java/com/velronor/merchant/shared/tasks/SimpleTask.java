/*
 * Unit of background work: get produces the model, and the wrapping job reports it through
 * onResult or failures through onError, which here only log.
 */
package com.velronor.merchant.shared.tasks;

import com.velronor.merchant.domain.errors.BackendException;

import de.jodamob.android.logging.Log;

public abstract class SimpleTask<T> {

	public abstract T get() throws BackendException;

	protected void onError(BackendException exception) {
		Log.e("error on backend task", exception);
	}

	public void onResult(T result) {
		Log.i("", "background result " + result);
	}
}
