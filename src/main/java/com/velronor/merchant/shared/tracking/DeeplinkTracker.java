package com.velronor.merchant.shared.tracking;

import javax.inject.Inject;

/**
 * Tracker for opened deeplinks. It reports nothing yet.
 */
public class DeeplinkTracker {

    @Inject
    public DeeplinkTracker() {
    }
}
