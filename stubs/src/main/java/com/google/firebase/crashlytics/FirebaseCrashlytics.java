// Stand-in for Firebase Crashlytics (not served here): keeps keys, logs and exceptions in memory and
// writes them to the android log; nothing is sent anywhere.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final Map<String, Object> customKeys = new HashMap<>();
    private final List<String> logs = new ArrayList<>();
    private final List<Throwable> exceptions = new ArrayList<>();
    private String userId;

    private FirebaseCrashlytics() {
    }

    /**
     * Unlike the real library, which throws until the default FirebaseApp is initialized, this
     * returns its single instance at any time.
     */
    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void setCustomKey(String key, String value) {
        customKeys.put(key, value);
        Log.d(TAG, "key " + key + " = " + value);
    }

    public synchronized void setCustomKey(String key, int value) {
        customKeys.put(key, value);
        Log.d(TAG, "key " + key + " = " + value);
    }

    public synchronized void log(String message) {
        logs.add(message);
        Log.d(TAG, message);
    }

    public synchronized void recordException(Throwable throwable) {
        exceptions.add(throwable);
        Log.w(TAG, "recorded exception", throwable);
    }

    public synchronized void setUserId(String identifier) {
        userId = identifier;
        Log.d(TAG, "user " + identifier);
    }
}
