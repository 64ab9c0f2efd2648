/*
 * Pairs cached data with a wall-clock timestamp in milliseconds, taken at construction unless
 * given; isOlderThan compares strictly, so equal times count as not older.
 */
package com.velronor.merchant.shared.tasks.cache;

import java.util.Date;

class Payload<T> {
    private final T data;
    private final long timestamp;

    Payload(T data) {
        this(data, new Date());
    }

    Payload(T data, Date timestamp) {
        this.data = data;
        this.timestamp = timestamp.getTime();
    }

    public T getData() {
        return data;
    }

    public boolean isOlderThan(Date date) {
        return timestamp < date.getTime();
    }
}
