package com.velronor.merchant.shared.tasks;

public abstract class NonQueuableEventBusBackendTaskWithWrappedResults<T> extends EventBusBackendTaskWithWrappedResults<T> {
	/**
	 * Use this with caution, this will lead to a better behavior if you
	 * don't know where your task can be on the plate
	 */
	protected NonQueuableEventBusBackendTaskWithWrappedResults() {
		// Leaves request and event bus null; subclasses must not reach code that uses them.
		super(null, null);
	}
}
