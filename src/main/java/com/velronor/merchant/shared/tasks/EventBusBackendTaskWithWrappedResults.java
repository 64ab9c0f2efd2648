package com.velronor.merchant.shared.tasks;

import com.velronor.merchant.domain.events.EventResult;
import com.velronor.merchant.domain.models.Request;

import de.greenrobot.event.EventBus;

/**
 * Wraps the result with the {@link Request} instantiated by the caller
 * @param <T>
 */
public abstract class EventBusBackendTaskWithWrappedResults<T> extends NonQueueableEventBusBackendTask<T> {
	/**
	 * {@inheritDoc}
	 */
	public EventBusBackendTaskWithWrappedResults(Request request, EventBus eventBus) {
		super(request, eventBus);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onResult(T result) {
		// Neither logs nor posts the bare model as the parent does; only the wrapped form reaches
		// the bus.
		onResult(new EventResult<T>(request, result));
	}

	/**
	 * publish a wrapped result {@link EventResult}
	 * @param wrappedResult
	 */
	protected void onResult(EventResult<T> wrappedResult) {
		// Overrides must call super or nothing is posted.
		eventBus.post(wrappedResult);
	}
}
