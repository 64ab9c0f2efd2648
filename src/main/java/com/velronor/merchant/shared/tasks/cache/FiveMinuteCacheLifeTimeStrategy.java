package com.velronor.merchant.shared.tasks.cache;

import java.util.Date;

public class FiveMinuteCacheLifeTimeStrategy<T> implements CacheLifeTimeStrategy<T> {

    @Override
    public T validate(Payload<T> payload, T defaultt) {
        // Cutoff is now minus 300,000 ms of wall-clock time; entries stamped before it yield the
        // default.
        Date oldest = new Date(new Date().getTime() - (5 * 60 * 1000));
        if (payload.isOlderThan(oldest)) {
            return defaultt;
        }
        return payload.getData();
    }
}
