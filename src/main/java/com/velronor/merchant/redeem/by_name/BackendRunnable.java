/*
 * Looks up one search word on the backend and stores a non-empty result in the shared
 * EvictingFifoMap under that word, where later queries find it. A word shorter than the threshold
 * never reaches the backend, and a BackendException is logged and treated as no result. Empty
 * results are not stored, so those words are sent again next time.
 */
package com.velronor.merchant.redeem.by_name;

import com.velronor.merchant.domain.errors.BackendException;
import com.velronor.merchant.domain.models.NamedVoucherCodes;

import de.jodamob.android.logging.Log;

import java.util.Collections;
import java.util.List;

class BackendRunnable implements Runnable {

    private final RedeemByNameController controller;
    private final EvictingFifoMap<CharSequence, List<NamedVoucherCodes>> queue;
    private final CharSequence query;
    private final int threshold;

    public BackendRunnable(RedeemByNameController controller, EvictingFifoMap<CharSequence, List<NamedVoucherCodes>> queue, CharSequence query, int threshold) {
        this.controller = controller;
        this.queue = queue;
        this.query = query;
        this.threshold = threshold;
    }

    @Override
    public void run() {
        List<NamedVoucherCodes> result = getFromController(query);
        if (!result.isEmpty()) {
            queue.add(query, result);
        }
    }

    private List<NamedVoucherCodes> getFromController(CharSequence query) {
        // Example: with threshold 3, "Al" (length 2) yields an empty list at once, while "Ann"
        // (length 3) is queried.
        if (isThresholdReached(query)) {
            try {
                return tryQuery(query);
            } catch (BackendException e) {
                Log.e(e);
            }
        }
        return Collections.emptyList();
    }

    private boolean isThresholdReached(CharSequence query) {
        return query.length() >= threshold;
    }

    private List<NamedVoucherCodes> tryQuery(CharSequence query) throws BackendException {
        return controller.querySync(query);
    }

}
