/*
 * Carries a caller id. Equality compares ids, and the hash is the id's length, so "abc" and "xyz"
 * share hash 3 while equal ids always hash alike.
 */
package com.velronor.merchant.domain.models;

public class Request {

    private final String callerId;

    public Request(String callerId) {
        this.callerId = callerId;
    }

    public String getCallerId() {
        return callerId;
    }

    @Override
    public boolean equals(Object o) {
        return (o instanceof Request) && ((Request)o).callerId.equals(this.callerId);
    }

    @Override
    public int hashCode() {
        return this.callerId.length();
    }
}
