package com.velronor.merchant.shared.tasks.cache;

import com.velronor.merchant.domain.events.EventResult;

import java.util.Hashtable;

/**
 * The class stores and retrieves models in/from an internal Hashtable
 */
public class ModelCache {
    /**
     * Two levels: model class name, then caller id, each mapping to one Payload; a new result for
     * the same class and caller replaces the old one.
     */
    private final Hashtable<String, Hashtable<String, Object>> cache = new Hashtable<String, Hashtable<String, Object>>();
    private final CacheLifeTimeStrategy strategy;
    private final ModelApprover approver;

    /**
     * Constructs a new ModelCache using the CacheLifeTimeStrategy provided
     *
     * @param strategy a CacheLifeTimeStrategy
     */
    protected ModelCache(CacheLifeTimeStrategy strategy, ModelApprover approver) {
        this.strategy = strategy;
        this.approver = approver;
    }

    /**
     * returns an instance with a {@link FiveMinuteCacheLifeTimeStrategy}
     *
     * @return a {@link ModelCache} instance
     */
    public static ModelCache getInstance() {
        return LazyHolder.INSTANCE;
    }

    /**
     * Returns a result from caller with src's {@link Class name}
     *
     * @param src      a {@link Class} instance to be clear
     * @param callerId the callerId which the model was saved with
     * @param defaultValue defult value
     * @param <T>      the model type
     * @return thr model instance or the default value
     */
    public <T> T get(Class src, String callerId,
                     T defaultValue) {
        String key = buildKey(src);
        return get(key, callerId, defaultValue);
    }


    /**
     * clears the cache for a specific instance's {@link Class}
     *
     * @param src a {@link Class} instance to be clear
     */
    public void clear(Class src) {
        // Drops the entries of every caller for that class.
        cache.remove(buildKey(src));
    }

    /**
     * clears the cache for every single src
     */
    public void clear() {
        cache.clear();
    }

    private <T> T get(String key, String callerId, T defaultValue) {
        if (cache.containsKey(key)) {
            return getFromCacheIfValid(key, callerId, defaultValue);
        }
        // A miss returns the caller's own default instance, which callers compare against by
        // identity.
        return defaultValue;
    }

    private <T> T getFromCacheIfValid(String key, String callerId, T defaultValue) {
        Hashtable<String, Object> subList = cache.get(key);
        if (subList == null || !subList.containsKey(callerId)) {
            return defaultValue;
        }
        // Expired entries stay stored; the strategy just answers the default.
        return (T) strategy.validate(getData(callerId, subList), defaultValue);
    }

    private <T> Payload<T> getData(String callerId, Hashtable subList) {
        return (Payload<T>) subList.get(callerId);
    }


    /**
     * store the data into the cache, if the approver accepts its class
     *
     * @param result the result received
     */
    public <T> void put(EventResult<T> result) {
        // Keyed by the runtime class of the data, so a subclass result is stored apart from its
        // parent type; the data must not be null.
        if (approver.approve(result.getData().getClass())) {
            String key = buildKey(result.getData().getClass());
            putToSubList(result, result.getData(), key);
        }
    }

    private <T> void putToSubList(EventResult<T> result, T data, String key) {
        synchronized (cache) {
            if (!cache.containsKey(key)) {
                cache.put(key, new Hashtable<String, Object>());
            }
            cache.get(key).put(result.getRequest().getCallerId(), new Payload<T>(data));
        }
    }

    private String buildKey(Class src) {
        return src.getName();
    }

    private static class LazyHolder {
        /**
         * Created on the first getInstance call through class initialization, which the JVM runs
         * once even under concurrent access.
         */
        private static final ModelCache INSTANCE = new ModelCache(new FiveMinuteCacheLifeTimeStrategy(), ModelApprover.DEFAULT);
    }
}
