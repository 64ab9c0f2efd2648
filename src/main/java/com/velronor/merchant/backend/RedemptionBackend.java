/*
 * Contract for redeeming and updating a Purchase's voucher, both blocking and throwing
 * BackendException, plus an asynchronous Single for the merchant's voucher summary.
 */
package com.velronor.merchant.backend;

import com.velronor.merchant.domain.errors.BackendException;
import com.velronor.merchant.domain.models.Purchase;
import com.velronor.merchant.domain.models.Summary;

import io.reactivex.Single;

public interface RedemptionBackend {
    Purchase redeemVoucher(Purchase purchase) throws BackendException;
    Purchase updateVoucher(Purchase purchase) throws BackendException;

    /**
     * Sold, redeemed and unredeemed voucher counts of the merchant.
     */
    Single<Summary> getSummary();
}
