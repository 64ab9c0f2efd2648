package com.velronor.merchant.redeem.by_name;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps insertion order. Re-adding an existing key replaces its value but keeps its place, so
 * eviction follows first insertion, not last use.
 */
public class EvictingFifoMap<U, V> implements Iterable<V> {

    private final int capacity;

    private final Map<U, V> data = new LinkedHashMap<U, V>() {
        // drops the oldest inserted entry once the capacity is exceeded
        @Override
        protected boolean removeEldestEntry(Map.Entry<U, V> eldest) {
            return size() > capacity;
        }
    };

    /**
     * Holds at most capacity entries. With 10, the eleventh distinct key drops the first.
     */
    public EvictingFifoMap(int capacity) {
        this.capacity = capacity;
    }

    @Override
    public synchronized Iterator<V> iterator() {
        // A copy, so lookups that finish while a caller iterates don't change what it walks.
        return new ArrayList<V>(data.values()).iterator();
    }

    public synchronized void add(U key, V value) {
        data.put(key, value);
    }

    public synchronized boolean has(U key) {
        return data.containsKey(key);
    }
}
