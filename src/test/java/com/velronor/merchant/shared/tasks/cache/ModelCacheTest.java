/*
 * Checks that ModelCache hands a stored result back only under the caller id it was stored with,
 * and that the five-minute lifetime strategy swaps payloads older than that for the default. Plain
 * JUnit, with no Android runtime.
 */
package com.velronor.merchant.shared.tasks.cache;

import static org.junit.Assert.*;

import com.velronor.merchant.domain.events.EventResult;
import com.velronor.merchant.domain.models.*;

import org.junit.Test;

import java.util.*;

public class ModelCacheTest {

    private final ModelCache cache = new ModelCache(new FiveMinuteCacheLifeTimeStrategy(), ModelApprover.DEFAULT);

    @Test
    public void freshResultIsReturnedToItsCaller() {
        String data = "stats";
        // The Request's "caller" string is the key a later get has to match.
        cache.put(new EventResult<>(new Request("caller"), data));
        // assertSame shows the very instance stored is returned.
        assertSame(data, cache.get(String.class, "caller", "default"));
    }

    @Test
    public void otherCallerGetsDefault() {
        cache.put(new EventResult<>(new Request("caller"), "stats"));
        String defaultValue = "default";
        // A different caller id finds nothing and gets the passed default instance back.
        assertSame(defaultValue, cache.get(String.class, "other", defaultValue));
    }

    @Test
    public void entryOlderThanFiveMinutesExpires() {
        FiveMinuteCacheLifeTimeStrategy<String> strategy = new FiveMinuteCacheLifeTimeStrategy<>();
        long now = System.currentTimeMillis();
        String defaultValue = "default";
        // 5 × 60 × 1000 is 300000 ms; one more second makes the payload 301000 ms old, so the
        // default is returned.
        assertSame(defaultValue, strategy.validate(new Payload<>("old", new Date(now - 5 * 60 * 1000 - 1000)), defaultValue));
        String recent = "recent";
        // 240000 ms old is within the five minutes, so the payload's own value comes back.
        assertSame(recent, strategy.validate(new Payload<>(recent, new Date(now - 4 * 60 * 1000)), defaultValue));
    }
}
