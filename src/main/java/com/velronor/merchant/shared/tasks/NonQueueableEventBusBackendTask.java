/*
 * Adds a constructor that builds a Request from a bare caller id, alongside one that passes a
 * Request through; both hand it with the event bus to EventBusBackendTask.
 */
package com.velronor.merchant.shared.tasks;

import com.velronor.merchant.domain.models.Request;

import de.greenrobot.event.EventBus;

public abstract class NonQueueableEventBusBackendTask<T> extends EventBusBackendTask<T> {
    /**
     * {@inheritDoc}
     * @deprecated use {@link #NonQueueableEventBusBackendTask(Request, de.greenrobot.event.EventBus)}
     */
    @Deprecated
    public NonQueueableEventBusBackendTask(String callerId, EventBus eventBus) {
        super(new Request(callerId), eventBus);
    }
    /**
     * {@inheritDoc}
     */
    @Deprecated
    public NonQueueableEventBusBackendTask(Request request, EventBus eventBus) {
        super(request, eventBus);
    }
}
