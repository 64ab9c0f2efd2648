/*
 * Deal operations against the backend. Active deals arrive page by page as an RxJava Single, while
 * the other calls return directly and throw BackendException. Raising caps on several deals
 * reports each deal's outcome in a BackendMultiResult.
 */
package com.velronor.merchant.backend;

import com.velronor.merchant.domain.errors.BackendException;
import com.velronor.merchant.domain.models.Deal;
import com.velronor.merchant.domain.models.DealSales;
import com.velronor.merchant.domain.models.DealWithCap;
import com.velronor.merchant.domain.models.DealsWithStats;

import io.reactivex.Single;

import java.util.Date;
import java.util.List;

public interface DealsBackend {

    /**
     * start is the offset of the first deal and count the page size.
     */
    Single<DealsWithStats> getActiveDeals(int start, int count);

    DealsWithStats getDealsSellingOutSoon() throws BackendException;

    BackendMultiResult<DealWithCap> increaseCap(List<DealWithCap> deals);

    DealSales getSales(Date from, Date to) throws BackendException;

    Deal getDeal(String dealId) throws BackendException;
}
