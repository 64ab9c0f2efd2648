/*
 * Serves the US deals backend: deal lists, single deals, sell-out candidates, cap changes and
 * daily sales per merchant. The two paged list calls run as RxJava Singles on the API from
 * apiUsProvider. Every other call blocks on a lazily built UsApi. Failures go to the inherited
 * errorHandler, either converted inside the Single or passed to handle in a catch block. Sales
 * responses are mapped to the domain model and, when days are missing, rebuilt as one entry per
 * day from `from`, with zero sales for the gaps.
 */
package com.velronor.merchant.backend

import android.text.format.DateUtils
import com.velronor.merchant.backend.transport.BackendHttpErrorHandler
import com.velronor.merchant.backend.transport.DateParserAndFormatter
import com.velronor.merchant.backend.transport.RestApiFactory
import com.velronor.merchant.backend.transport.UsApi
import com.velronor.merchant.backend.transport.us.JsonDeal
import com.velronor.merchant.backend.transport.us.JsonDealSales
import com.velronor.merchant.backend.transport.us.JsonDealsWrapper
import com.velronor.merchant.backend.transport.us.us.JsonD2InventoryService
import com.velronor.merchant.domain.errors.BackendException
import com.velronor.merchant.domain.models.Deal
import com.velronor.merchant.domain.models.DealSale
import com.velronor.merchant.domain.models.DealSales
import com.velronor.merchant.domain.models.DealWithCap
import com.velronor.merchant.domain.models.DealWithStats
import com.velronor.merchant.domain.models.DealsWithStats
import com.velronor.merchant.grouponplus.GrouponPlusInfo
import com.velronor.merchant.settings.CountryConfiguration
import com.velronor.merchant.settings.MerchantConfiguration
import com.velronor.merchant.shared.i8n.CalendarUtil
import com.velronor.merchant.shared.inject.toothpick.Retrofit2ApiUsProvider

import io.reactivex.Single

import java.util.Date
import java.util.concurrent.Callable

/**
 * Filled dates step by exactly this many milliseconds, so a daylight-saving change shifts them by
 * an hour.
 */
private const val LOCAL_MILLIS_IN_DAY = DateUtils.DAY_IN_MILLIS

internal class DealsBackendUSImpl(private val apiUsProvider: Retrofit2ApiUsProvider,
                         formatter: DateParserAndFormatter,
                         merchantConfiguration: MerchantConfiguration,
                         countryConfiguration: CountryConfiguration,
                         errorHandler: BackendHttpErrorHandler,
                         apiFactory: RestApiFactory,
                         private val gPlusInfo: GrouponPlusInfo) :
        DealsBackendImpl(formatter, merchantConfiguration, countryConfiguration, errorHandler) {

    /**
     * Built on first use, not at construction; shared by increaseCap, getDeal,
     * getDealsSellingOutSoon and getSales.
     */
    private val api: UsApi by lazy {
        apiFactory.getUsAPI(true)
    }

    @Throws(Exception::class)
    override fun increaseCap(configuration: CountryConfiguration, merchantConfiguration: MerchantConfiguration, deal: DealWithCap) {
        val ids = deal.deal.ids
        // A missing option uuid is sent as orEmpty() of null rather than as null.
        api.setDealCap(merchantConfiguration.merchant.uuid, ids.dealId, ids.dealOptionUuid.orEmpty(), deal.cap)
    }

    override fun getDeals(configuration: CountryConfiguration, merchantConfiguration: MerchantConfiguration, offset: Int, itemsPerPage: Int): Single<DealsWithStats> {
        // The server gets offset and itemsPerPage, and the mapped list is cut to itemsPerPage
        // again. The Callable defers errorHandler.convert until the error reaches a subscriber.
        return apiUsProvider.get().getDealsList(merchantConfiguration.merchant.uuid,
                JsonD2InventoryService(gPlusInfo).getQueryParameter(), offset, itemsPerPage)
                .map { limitAndFormatDealsList(it, itemsPerPage) }
                .map { DealsWithStats(it) }
                .onErrorResumeNext { e -> Single.error(Callable { errorHandler.convert(e) }) }
    }

    /**
     * Same pipeline as getDeals, on the active-deals endpoint.
     */
    override fun getActiveDeals(configuration: CountryConfiguration, merchantConfiguration: MerchantConfiguration, offset: Int, itemsPerPage: Int): Single<DealsWithStats> {
        return apiUsProvider.get().getActiveDeals(merchantConfiguration.merchant.uuid,
                JsonD2InventoryService(gPlusInfo).getQueryParameter(), offset, itemsPerPage)
                .map { limitAndFormatDealsList(it, itemsPerPage) }
                .map { DealsWithStats(it) }
                .onErrorResumeNext { e -> Single.error(Callable { errorHandler.convert(e) }) }
    }

    @Throws(BackendException::class)
    override fun getDeal(configuration: CountryConfiguration, merchantConfiguration: MerchantConfiguration, dealId: String): Deal =
            try {
                val jsonDeal = api.getDeal(merchantConfiguration.merchant.uuid, dealId)
                JsonDeal.getAsModelWithStats(jsonDeal, formatter, true)
            } catch (e: Exception) {
                errorHandler.handle(e)
            }

    @Throws(BackendException::class)
    override fun getDealsSellingOutSoon(configuration: CountryConfiguration, merchantConfiguration: MerchantConfiguration): List<DealWithStats> =
            try {
                JsonDeal.asDealsModel(api.getDealsThatSellOutSoon(merchantConfiguration.merchant.uuid), formatter)
            } catch (e: Exception) {
                errorHandler.handle(e)
            }

    /**
     * take keeps at most limit deals. Shorter lists pass through whole, so 12 deals with a limit
     * of 10 give 10.
     */
    private fun limitAndFormatDealsList(wrapper: JsonDealsWrapper, limit: Int) = wrapper.asDealList(formatter).take(limit)

    @Throws(BackendException::class)
    override fun getSales(countryConfiguration: CountryConfiguration,
                          merchantConfiguration: MerchantConfiguration,
                          from: Date,
                          to: Date): DealSales? =
            try {
                // Requests daily figures for the range, with both bounds formatted by
                // convertShort.
                api.getDealSales(merchantConfiguration.merchant.uuid,
                        "daily",
                        "all",
                        formatter.convertShort(from),
                        formatter.convertShort(to))
                        .fillUpDatesIfNeeded(from, to)
            } catch (e: Exception) {
                errorHandler.handle(e)
            }

    /**
     * A null response stays null. Otherwise it is mapped with formatter and padded.
     */
    private fun JsonDealSales?.fillUpDatesIfNeeded(from: Date, to: Date): DealSales? = this?.asModel(formatter)?.fillUpDatesIfNeeded(from, to)


    private fun DealSales.fillUpDatesIfNeeded(from: Date, to: Date): DealSales {
        // For example, from Monday to Sunday gives 6, so 7 entries count as complete and 5 entries
        // trigger a rebuild.
        val dayDifference = CalendarUtil.getDayDifference(from, to)
        return if (hasEnoughDates(dayDifference)) this else this.fillUpDates(from, dayDifference)
    }

    /**
     * Counts as complete with one entry a day, e.g. 7 entries for a 6-day difference.
     */
    private fun DealSales.hasEnoughDates(dayDifference: Int) = size() > dayDifference

    private fun DealSales.fillUpDates(from: Date, dayDifference: Int): DealSales {
        // Produces dayDifference + 1 dates starting at `from`, so 2 gives from, from + 1 day and
        // from + 2 days. Entries whose date is not among these are dropped from the result.
        val newList = (IntRange(0, dayDifference)).asSequence().map { Date(from.time + it.toLong() * LOCAL_MILLIS_IN_DAY) }.map { getSalesForDate(it) }.toList()
        return DealSales(newList)
    }

    private fun DealSales.getSalesForDate(date: Date): DealSale {
        val sale = getSaleFor(date)
        // Compared by identity against the NONE sentinel. A day with no entry becomes a sale of 0
        // on that date.
        return if (sale === DealSale.NONE) DealSale(date, 0) else sale
    }
}
