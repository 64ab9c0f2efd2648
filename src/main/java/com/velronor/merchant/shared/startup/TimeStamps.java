package com.velronor.merchant.shared.startup;

import android.os.SystemClock;

/**
 * Keeps a track of a loading process
 */
class TimeStamps {
    private long loadingInit;
    private long loadingEnd;

    void trackStart() {
        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes.
        loadingInit = SystemClock.elapsedRealtime();
    }

    void trackEnd() {
        loadingEnd = SystemClock.elapsedRealtime();
    }
}
