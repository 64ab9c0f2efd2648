/*
 * Decorator around another RedemptionBackend. redeemVoucher and updateVoucher return the purchase
 * unchanged, with no backend call, when its voucher's security code is one that SuperVouchers
 * lists. Other purchases, and every summary request, go to the wrapped backend.
 */
package com.velronor.merchant.backend.offline;

import com.velronor.merchant.backend.RedemptionBackend;
import com.velronor.merchant.domain.errors.BackendException;
import com.velronor.merchant.domain.models.Purchase;
import com.velronor.merchant.domain.models.Summary;

import io.reactivex.Single;

class OfflineRedemptionBackend implements RedemptionBackend {

    private final RedemptionBackend backend;
    private final SuperVouchers superVouchers;

    public OfflineRedemptionBackend(RedemptionBackend backend,
                                    SuperVouchers superVouchers) {
        this.backend = backend;
        this.superVouchers = superVouchers;
    }

    @Override
    public Purchase redeemVoucher(Purchase purchase) throws BackendException {
        // A listed code is treated as redeemed locally: the same Purchase object comes back and
        // the wrapped backend is never called.
        if (superVouchers.isSuperVocher(purchase.getVoucher())) {
            return purchase;
        }

        return backend.redeemVoucher(purchase);
    }

    @Override
    public Purchase updateVoucher(Purchase purchase) throws BackendException {
        if (superVouchers.isSuperVocher(purchase.getVoucher())) {
            return purchase;
        }

        return backend.updateVoucher(purchase);
    }

    @Override
    public Single<Summary> getSummary() {
        // Summary counts always come from the wrapped backend, whatever voucher codes have been
        // handled locally.
        return backend.getSummary();
    }
}
