package com.velronor.merchant.shared.tasks;

import com.velronor.merchant.domain.errors.BackendException;
import com.velronor.merchant.domain.events.EventResult;
import com.velronor.merchant.domain.models.Request;
import com.velronor.merchant.shared.tasks.cache.ModelCache;

import de.greenrobot.event.EventBus;

/**
 * A task which uses the ModelCache helper to keep track of the last results received,
 * if they are found within the cache life time, the worker thread is never executed
 * @param <T> the model type
 */
public abstract class CachedEventBusBackendTaskWithWrappedResults<T> extends EventBusBackendTaskWithWrappedResults<T> {

    private final ModelCache modelCache = ModelCache.getInstance();

    /**
     * {@inheritDoc}
     * <p>
     * If a previous result is found and valid, it wont be retrieved from the worker
     * thread
     */
    @Override
    public final T get() throws BackendException {
        T defaultValue = getDefault();
        // The default's runtime class picks the cache entry, so getDefault must not return null;
        // on a miss or expiry this same instance comes back.
        T cached = modelCache.get(defaultValue.getClass(), request.getCallerId(), defaultValue);
        // Compared by identity: any object other than the default counts as a hit.
        if(cached != null && cached != defaultValue) {
            return cached;
        }
        return getFromBackend();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onResult(EventResult<T> result) {
        // Stored before super posts it, so the cache already holds the result when it is
        // published.
        modelCache.put(result);
        super.onResult(result);
    }

    /**
     * returns a default empty instance
     * @return
     */
    public abstract T getDefault();
    /**
     * actually execute backend operation
     * @return
     * @throws BackendException
     */
    protected abstract T getFromBackend() throws BackendException;


    /**
     * Default Constructor. Leaves request and event bus null, which get() and the result and error
     * posts need: use the constructor taking them.
     */
    protected CachedEventBusBackendTaskWithWrappedResults() {
        super(null, null);
    }

    /**
     * The result or error is posted on the event bus, wrapped with the request (whose caller id
     * also keys the cache).
     */
    protected CachedEventBusBackendTaskWithWrappedResults(Request request, EventBus eventBus) {
        super(request, eventBus);
    }
}
