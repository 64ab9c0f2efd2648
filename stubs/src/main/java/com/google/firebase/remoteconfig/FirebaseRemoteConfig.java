// Stand-in for Firebase Remote Config (not served here): nothing is fetched; values come from the
// defaults set with setDefaults. A fetch has no server to ask: it is recorded as done and changes no
// value. The fetch status and time, which the real library gives through getInfo(), are read here
// directly.
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    public static final int LAST_FETCH_STATUS_SUCCESS = -1;
    public static final int LAST_FETCH_STATUS_NO_FETCH_YET = 0;
    public static final int LAST_FETCH_STATUS_FAILURE = 1;
    public static final int LAST_FETCH_STATUS_THROTTLED = 2;

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, Object> defaults = new HashMap<>();
    private int lastFetchStatus = LAST_FETCH_STATUS_NO_FETCH_YET;
    private long fetchTimeMillis = -1L;

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Replaces all defaults with the given ones.
     */
    public synchronized void setDefaults(Map<String, Object> newDefaults) {
        defaults.clear();
        if (newDefaults != null) {
            defaults.putAll(newDefaults);
        }
    }

    /**
     * The default as text, or "" when there is none.
     */
    public synchronized String getString(String key) {
        Object value = defaults.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * True only for a default of true or of the text "true" (any case).
     */
    public synchronized boolean getBoolean(String key) {
        Object value = defaults.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return value != null && Boolean.parseBoolean(String.valueOf(value));
    }

    /**
     * The default as a number, or 0 when there is none or it is not a whole number.
     */
    public synchronized long getLong(String key) {
        Object value = defaults.get(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /**
     * Records a successful fetch at the current time; nothing new is activated, so this returns
     * false.
     */
    public synchronized boolean fetchAndActivate() {
        lastFetchStatus = LAST_FETCH_STATUS_SUCCESS;
        fetchTimeMillis = System.currentTimeMillis();
        return false;
    }

    /**
     * One of the LAST_FETCH_STATUS_ constants.
     */
    public synchronized int getLastFetchStatus() {
        return lastFetchStatus;
    }

    /**
     * Time of the last successful fetch, or -1 before any.
     */
    public synchronized long getFetchTimeMillis() {
        return fetchTimeMillis;
    }

    /**
     * Every key with its value as text.
     */
    public synchronized Map<String, String> getAll() {
        Map<String, String> all = new HashMap<>();
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            all.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return all;
    }
}
