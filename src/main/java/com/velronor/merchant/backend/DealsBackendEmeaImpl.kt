/*
 * Fetches a merchant's deal data for the EMEA region and turns the JSON replies into domain
 * models. The paged deal list comes reactively from the Retrofit API given by the injected
 * provider. Sales, single-deal, sell-out and cap calls block on a second API built lazily by the
 * factory. Failures on every path except increaseCap go through the shared error handler.
 */
package com.velronor.merchant.backend

import com.velronor.merchant.backend.transport.BackendHttpErrorHandler
import com.velronor.merchant.backend.transport.DateParserAndFormatter
import com.velronor.merchant.backend.transport.RestApiFactory
import com.velronor.merchant.backend.transport.us.JsonDeal
import com.velronor.merchant.backend.transport.us.JsonDealsWrapper
import com.velronor.merchant.backend.transport.us.us.JsonD2InventoryService
import com.velronor.merchant.domain.errors.BackendException
import com.velronor.merchant.domain.models.Deal
import com.velronor.merchant.domain.models.DealSales
import com.velronor.merchant.domain.models.DealWithCap
import com.velronor.merchant.domain.models.DealWithStats
import com.velronor.merchant.domain.models.DealsWithStats
import com.velronor.merchant.grouponplus.GrouponPlusInfo
import com.velronor.merchant.settings.CountryConfiguration
import com.velronor.merchant.settings.MerchantConfiguration
import com.velronor.merchant.shared.inject.toothpick.Retrofit2ApiEmeaProvider

import io.reactivex.Single

import java.util.Date
import java.util.concurrent.Callable

class DealsBackendEmeaImpl
    (
        private val apiEmeaProvider: Retrofit2ApiEmeaProvider,
        private val dateParserAndFormatter: DateParserAndFormatter,
        merchantConfiguration: MerchantConfiguration,
        countryConfiguration: CountryConfiguration,
        errorHandler: BackendHttpErrorHandler,
        apiFactory: RestApiFactory,
        private val gPlusInfo: GrouponPlusInfo) : DealsBackendImpl(dateParserAndFormatter, merchantConfiguration, countryConfiguration, errorHandler) {
    // Built on first use by a blocking method, so making this backend does not create the API; the
    // reactive getDeals path never touches it.
    private val api by lazy { apiFactory.getEmeaAPI(true) }
    override fun getDeals(configuration: CountryConfiguration, merchantConfiguration: MerchantConfiguration, offset: Int, itemsPerPage: Int): Single<DealsWithStats> =
            apiEmeaProvider.get()
                    .getDeals(getCountry(configuration), merchantConfiguration.merchant.uuid, JsonD2InventoryService(gPlusInfo).getQueryParameter(), offset, itemsPerPage)
                    .map { json -> limitAndFormatDealsList(json, itemsPerPage) }
                    .map { DealsWithStats(it) }
                    // Transport errors are converted into backend exceptions
                    .onErrorResumeNext {
                        // The Callable form makes the error Single call convert only when a
                        // subscriber receives the error, and the converted exception replaces the
                        // transport error.
                        Single.error(Callable { errorHandler.convert(it) })
                    }

    // Trims the list to the page size even if the server sends more: 25 deals returned with limit
    // 20 keeps the first 20, in server order.
    private fun limitAndFormatDealsList(json: JsonDealsWrapper, limit: Int): List<DealWithStats> =
        json.asDealList(formatter).take(limit)


    // Uses the same endpoint and paging as getDeals, so "active" adds no extra filtering here.
    override fun getActiveDeals(configuration: CountryConfiguration, merchantConfiguration: MerchantConfiguration, offset: Int, limit: Int): Single<DealsWithStats> = getDeals(configuration, merchantConfiguration, offset, limit)

    @Throws(BackendException::class)
    override fun getSales(configuration: CountryConfiguration, merchantConfiguration: MerchantConfiguration, from: Date, to: Date): DealSales? {
        try {
            // A null reply from the API yields null rather than an exception, because asModel is
            // skipped by the safe call.
            return api.getDealSales(getCountry(configuration), merchantConfiguration.merchant.permalink, "daily", "all", dateParserAndFormatter.convertShort(from), dateParserAndFormatter.convertShort(to))?.asModel(dateParserAndFormatter)
        } catch (error: Exception) {
            // The function must return a value after try/catch, so this compiles only because
            // handle's result type is Nothing. It therefore always throws instead of returning.
            errorHandler.handle(error)
        }
    }

    @Throws(BackendException::class)
    override fun getDeal(configuration: CountryConfiguration, merchantConfiguration: MerchantConfiguration, dealId: String): Deal {
        try {
            val json = api.getDeal(getCountry(configuration), merchantConfiguration.merchant.uuid, dealId)
            return JsonDeal.getAsModelWithStats(json, formatter, true)
        } catch (error: Exception) {
            errorHandler.handle(error)
        }
    }

    @Throws(BackendException::class)
    override fun getDealsSellingOutSoon(configuration: CountryConfiguration, merchantConfiguration: MerchantConfiguration): List<DealWithStats> {
        try {
            return JsonDeal.asDealsModel(api.getDealsThatSellOutSoon(getCountry(configuration), merchantConfiguration.merchant.uuid), formatter)
        } catch (error: Exception) {
            errorHandler.handle(error)
        }
    }

    @Throws(Exception::class)
    override fun increaseCap(configuration: CountryConfiguration, merchantConfiguration: MerchantConfiguration, deal: DealWithCap) {
        val ids = deal.deal.ids
        // A deal with no option UUID is sent with an empty string in that slot. Unlike the other
        // blocking calls, this one has no catch, so raw transport exceptions reach the caller.
        api.setDealCap(getCountry(configuration), merchantConfiguration.merchant.uuid, ids.dealId,
                ids.dealOptionUuid ?: "", deal.cap)
    }


}
