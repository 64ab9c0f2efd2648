package com.velronor.merchant.shared.tasks;

import com.velronor.merchant.domain.errors.BackendException;
import com.velronor.merchant.domain.models.Request;

import de.greenrobot.event.EventBus;

/**
 * A background task that informs EventBus about any possible Backend exceptions
 * and/or results
 * MUST not create anonymous inner classes in order to avoid leaks
 * <code>
 *
 * <br/>
 * e.g. public static class DummyModelBackgroundTask extends EventBusBackendTask<DummyModel>{
 * public DummyModelBackgroundTask(Request request, EventBus eventBus) {
 *     super(request, eventBus);
 * }
 * public DummyModel get() throws BackendException {
 *     return null;
 * }
 * }
 * }
 * </code>
 *
 * @param <T> the model type
 */
public abstract class EventBusBackendTask<T> extends SimpleTask<T> {

    /**
     * {@link EventBus instance to enqueue}
     */
    protected final EventBus eventBus;
    /**
     * {@link Request instance}
     */
    protected final Request request;

    /**
     * Constructs a new EventBusBackendTask which informs the event bus about errors and/or results
     * {@link SimpleTask created along}
     *
     * @param request the request instance
     * @param eventBus  the EventBus instance
     */
    public EventBusBackendTask(Request request, EventBus eventBus) {
        super();
        this.eventBus = eventBus;
        this.request = request;
    }

    /**
     * {@inheritDoc}
     * publish a {@link BackendException}
     */
    @Override
    public void onError(BackendException exception) {
        super.onError(exception);
        // The caller id is set before posting so subscribers can tell which request failed;
        // request must be non-null here.
        exception.setCallerId(request.getCallerId());
        eventBus.post(exception);
    }

    /**
     * {@inheritDoc}
     * publish a result (model instance)
     */
    @Override
    public void onResult(T result) {
        super.onResult(result);
        // The bare model is posted after super logs it; EventBus delivers by event class, so
        // listeners of that model type get results from every task producing it.
        eventBus.post(result);
    }

}
