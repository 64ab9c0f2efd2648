/*
 * Adapts the public DealsBackend calls to protected overloads that also take the stored
 * CountryConfiguration and MerchantConfiguration, which subclasses implement. Results that come
 * back null or empty are swapped for NONE values before they reach callers. Cap increases fan out
 * over a four-thread ParallelExecutor with one job per deal. Each job calls the per-deal
 * increaseCap hook, and errorHandler converts failures into a BackendMultiResult. The default
 * overloads return an empty list or NO_DEAL, so a subclass overrides only the calls it supports.
 */
package com.velronor.merchant.backend;

import com.velronor.merchant.backend.transport.BackendHttpErrorHandler;
import com.velronor.merchant.backend.transport.DateParserAndFormatter;
import com.velronor.merchant.domain.errors.BackendException;
import com.velronor.merchant.domain.models.Deal;
import com.velronor.merchant.domain.models.DealSales;
import com.velronor.merchant.domain.models.DealWithCap;
import com.velronor.merchant.domain.models.DealWithStats;
import com.velronor.merchant.domain.models.DealsWithStats;
import com.velronor.merchant.settings.CountryConfiguration;
import com.velronor.merchant.settings.MerchantConfiguration;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public abstract class DealsBackendImpl implements DealsBackend {

    protected final DateParserAndFormatter formatter;
    private final CountryConfiguration countryConfiguration;

    private final MerchantConfiguration merchantConfiguration;
    /**
     * Handed to ParallelExecutor so that exceptions thrown by cap-increase jobs become failure
     * entries in the result; subclasses can also use it.
     */
    protected final BackendHttpErrorHandler errorHandler;

    protected DealsBackendImpl(DateParserAndFormatter formatter, MerchantConfiguration merchantConfiguration,
                               CountryConfiguration countryConfiguration, BackendHttpErrorHandler errorHandler) {

        this.formatter = formatter;
        this.countryConfiguration = countryConfiguration;
        this.merchantConfiguration = merchantConfiguration;
        this.errorHandler = errorHandler;
    }

    @Override
    public BackendMultiResult<DealWithCap> increaseCap(List<DealWithCap> deals) {
        // Only the merchant configuration is passed on; each job reads countryConfiguration
        // through the inner callable's access to the outer instance.
        return increaseCap(merchantConfiguration, deals);
    }

    @Override
    public Deal getDeal(String dealId) throws BackendException {
        return getDeal(countryConfiguration, merchantConfiguration, dealId);
    }

    @Override
    public Single<DealsWithStats> getActiveDeals(int page, int perPage) {
        return getActiveDeals(countryConfiguration, merchantConfiguration, page, perPage);
    }

    @Override
    public DealsWithStats getDealsSellingOutSoon() throws BackendException {
        // A null or empty list from the overload becomes DealsWithStats.NONE, so this method never
        // returns null.
        return asNonNull(getDealsSellingOutSoon(countryConfiguration, merchantConfiguration));
    }

    @Override
    public DealSales getSales(Date startDate, Date endDate) throws BackendException {
        DealSales sales = getSales(countryConfiguration, merchantConfiguration, startDate, endDate);
        // A subclass that returns null is mapped to DealSales.NONE; any non-null result is
        // returned unchanged.
        return sales == null ? DealSales.NONE : sales;
    }

    /**
     * Gets deals for merchant - both active and wound down
     *
     * @param countryConfiguration used for regional differences, particularly deal anatomy
     * @param merchantConfiguration merchant information
     * @param page the requested page
     * @param perPage number of deals per page
     * @return list of deals for merchant
     */
    protected abstract Single<DealsWithStats> getDeals(CountryConfiguration countryConfiguration, MerchantConfiguration merchantConfiguration, int page, int perPage);

    /**
     * Gets active deals for merchant
     *
     * @param countryConfiguration used for regional differences, particularly deal anatomy
     * @param merchantConfiguration merchant information
     * @param page the requested page
     * @param perPage number of deals per page
     * @return list of live/active deals for merchant
     */
    protected abstract Single<DealsWithStats> getActiveDeals(CountryConfiguration countryConfiguration, MerchantConfiguration merchantConfiguration, int page, int perPage);

    /**
     * Default for subclasses that don't support this query: the empty list is turned into
     * DealsWithStats.NONE by asNonNull.
     */
    protected List<DealWithStats> getDealsSellingOutSoon(CountryConfiguration countryConfiguration, MerchantConfiguration merchantConfiguration) throws BackendException {
        return Collections.emptyList();
    }

    /**
     * Default returns the NO_DEAL sentinel rather than null when a subclass does not override the
     * lookup.
     */
    protected Deal getDeal(CountryConfiguration countryConfiguration, MerchantConfiguration merchantConfiguration, String dealId) throws BackendException {
        return Deal.NO_DEAL;
    }

    protected abstract DealSales getSales(CountryConfiguration countryConfiguration,
                                          MerchantConfiguration merchantConfiguration,
                                          Date startDate, Date endDate) throws BackendException;

    /**
     * Per-deal hook run on a pool thread. The default does nothing, so every job succeeds and
     * returns its deal; an exception thrown here becomes that deal's failure entry.
     */
    protected void increaseCap(CountryConfiguration countryConfiguration, MerchantConfiguration merchantConfiguration, DealWithCap deal) throws Exception {}

    protected BackendMultiResult<DealWithCap> increaseCap(MerchantConfiguration merchantConfiguration, List<DealWithCap> deals) {
        // A new executor is built on every call, and ParallelExecutor.compute shuts its pool down
        // in a finally block, so no threads outlive the call.
        ParallelExecutor<DealWithCap> executor = ParallelExecutor.create(4);
        return executor.compute(errorHandler, buildCallables(merchantConfiguration, deals));
    }

    private List<Callable<DealWithCap>> buildCallables(MerchantConfiguration merchantConfiguration, List<DealWithCap> deals) {
        // One callable per deal, in list order; an empty list gives no jobs and so an empty
        // result.
        List<Callable<DealWithCap>> callableList = new ArrayList<>(deals.size());
        for (DealWithCap deal : deals) {
            callableList.add(new DealWithCapCallable(merchantConfiguration, deal));
        }
        return callableList;
    }

    protected String getCountry(CountryConfiguration countryConfiguration) {
        return countryConfiguration.getCountry().getApiId();
    }

    /**
     * Non-static inner class so that call() can read the outer countryConfiguration and dispatch
     * to the overridable increaseCap.
     */
    private class DealWithCapCallable implements Callable<DealWithCap> {
        private final MerchantConfiguration merchantConfiguration;
        private final DealWithCap deal;

        public DealWithCapCallable(MerchantConfiguration merchantConfiguration, DealWithCap deal) {
            this.merchantConfiguration = merchantConfiguration;
            this.deal = deal;
        }

        @Override
        public DealWithCap call() throws Exception {
            DealsBackendImpl.this.increaseCap(countryConfiguration, merchantConfiguration, deal);
            // Returns the same deal object it was given, so each success recorded in the
            // BackendMultiResult is an input deal.
            return deal;
        }
    }

    private DealsWithStats asNonNull(List<DealWithStats> deals) {
        // Example: null or an empty list gives NONE, while a list of two deals gives a new
        // DealsWithStats wrapping those two.
        return deals == null || deals.isEmpty() ? DealsWithStats.NONE : new DealsWithStats(deals);
    }

}
