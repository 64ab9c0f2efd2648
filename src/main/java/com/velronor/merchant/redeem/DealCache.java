package com.velronor.merchant.redeem;

import com.velronor.merchant.domain.models.Deal;
import com.velronor.merchant.domain.models.VoucherCodes;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Singleton;

/**
 * Shared across the app and keyed by voucher codes. LinkedHashMap keeps insertion order, and the
 * default limit is 25.
 */
@Singleton public class DealCache {

    private final Map<VoucherCodes, Deal> deals = new LinkedHashMap<>();
    private final int cacheMax;

    public DealCache(int cacheMax) {
        this.cacheMax = cacheMax;
    }

    public DealCache() {
        this(25);
    }

    public void remove(VoucherCodes voucherCodes) {
        deals.remove(voucherCodes);
    }

}
