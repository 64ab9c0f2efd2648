/*
 * Decides whether a cached payload is still usable, returning its data or the given default; NONE
 * always returns the stored data.
 */
package com.velronor.merchant.shared.tasks.cache;

/**
 * Controls the way to invalidate the cache
 */
public interface CacheLifeTimeStrategy<T> {
    T validate(Payload<T> payload, T defaultValue);

    CacheLifeTimeStrategy NONE = new CacheLifeTimeStrategy() {
        @Override
        public Object validate(Payload payload, Object defaultValue) {
            return payload.getData();
        }
    };
}
