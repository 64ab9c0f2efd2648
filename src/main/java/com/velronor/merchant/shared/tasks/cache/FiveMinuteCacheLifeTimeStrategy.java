package com.velronor.merchant.shared.tasks.cache;

import android.text.format.DateUtils;

import java.util.Date;

public class FiveMinuteCacheLifeTimeStrategy<T> implements CacheLifeTimeStrategy<T> {

    @Override
    public T validate(Payload<T> payload, T defaultValue) {
        // Cutoff is five minutes before now, in wall-clock time; entries stamped before it yield
        // the default.
        Date oldest = new Date(new Date().getTime() - 5 * DateUtils.MINUTE_IN_MILLIS);
        if (payload.isOlderThan(oldest)) {
            return defaultValue;
        }
        return payload.getData();
    }
}
