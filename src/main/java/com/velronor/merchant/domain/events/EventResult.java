/*
 * Pairs a Request with a payload of any type, so a listener can call matches to check whether this
 * result answers its own call by comparing caller IDs.
 */
package com.velronor.merchant.domain.events;

import com.velronor.merchant.domain.models.Request;

//the result of an event
public class EventResult<T> {
    private final Request request;
    private final T data;

    public EventResult(Request request, T data) {
        this.request = request;
        this.data = data;
    }

    public Request getRequest() {
        return request;
    }

    public T getData() {
        return data;
    }

    public boolean matches(String callerId) {
        return request.getCallerId().equals(callerId);
    }
}
