package com.velronor.merchant.redeem;

import com.velronor.merchant.domain.models.Deal;
import com.velronor.merchant.domain.models.VoucherCodes;

import java.util.Iterator;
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

    public synchronized void remove(VoucherCodes voucherCodes) {
        deals.remove(voucherCodes);
    }

    /**
     * Keeps the deal under its own voucher codes. Beyond cacheMax entries the oldest go first.
     */
    public synchronized void put(Deal deal) {
        deals.remove(deal.getVoucherCodes());
        deals.put(deal.getVoucherCodes(), deal);
        Iterator<VoucherCodes> oldestFirst = deals.keySet().iterator();
        while (deals.size() > cacheMax) {
            oldestFirst.next();
            oldestFirst.remove();
        }
    }

    /**
     * Null when no deal is kept for these codes.
     */
    public synchronized Deal get(VoucherCodes voucherCodes) {
        return deals.get(voucherCodes);
    }

}
