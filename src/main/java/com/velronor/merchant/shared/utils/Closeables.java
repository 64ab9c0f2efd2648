package com.velronor.merchant.shared.utils;

import java.io.Closeable;
import java.io.IOException;

import timber.log.Timber;

/**
 * Closing helpers for streams and readers.
 */
public final class Closeables {

    private Closeables() {
        // hide constructor
    }

    /**
     * Closes without throwing: a null closeable is skipped and an IOException is only logged.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            Timber.w(e, "closing failed");
        }
    }
}
