package com.velronor.merchant.backend;

import com.velronor.merchant.domain.errors.BackendException;
import com.velronor.merchant.domain.models.Purchase;

/**
 * Both calls return the resulting purchase, which may be the argument itself.
 */
public interface RedemptionBackend {
    Purchase redeemVoucher(Purchase purchase) throws BackendException;
    Purchase updateVoucher(Purchase purchase) throws BackendException;
}
