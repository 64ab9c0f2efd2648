/*
 * DealBackend for EMEA in which none of the deal operations reach the network. Callers must be
 * ready for both failure shapes: the Single methods need an error handler on subscription, while
 * the Request methods need a try/catch around the call itself, because the exception escapes
 * before any Request object exists.
 */
package com.velronor.merchant.backend.emea

import com.velronor.merchant.backend.BaseRetrofit2Backend
import com.velronor.merchant.backend.DealBackend
import com.velronor.merchant.backend.core.Request
import com.velronor.merchant.backend.core.TransportResult
import com.velronor.merchant.backend.jsonmodels.JsonNetworkModel
import com.velronor.merchant.deals.Deals
import com.velronor.merchant.grouponplus.GrouponPlusInfo
import com.velronor.merchant.settings.AppConfiguration
import com.velronor.merchant.settings.CountryConfiguration
import com.velronor.merchant.settings.MerchantConfiguration
import com.velronor.merchant.shared.inject.toothpick.Retrofit2ApiEmeaProvider

import io.reactivex.Single

/**
 * Nothing here is supported in EMEA: the Single overrides fail with UnsupportedOperationException
 * through the Single, and the Request overrides throw it as soon as they are invoked.
 */
class DealBackendEmea(private val apiUsProvider: Retrofit2ApiEmeaProvider,
                      merchantConfiguration: MerchantConfiguration,
                      private val countryConfiguration: CountryConfiguration,
                      appConfiguration: AppConfiguration,
                      private val gPlusInfo: GrouponPlusInfo) : BaseRetrofit2Backend(merchantConfiguration, countryConfiguration, appConfiguration), DealBackend {
    /**
     * The throw happens at the call, so no Request is ever returned for the caller to execute.
     */
    override fun unpauseDeal(dealId: String): Request<TransportResult, JsonNetworkModel<TransportResult>> {
        throw UnsupportedOperationException()
    }

    /**
     * Nothing is thrown here; the UnsupportedOperationException only reaches a subscriber through
     * onError.
     */
    override fun getUnpausableDeals(page: Int, perPage: Int): Single<Deals> {
        return Single.error(UnsupportedOperationException())
    }

    override fun getLiveDeals(page: Int, perPage: Int): Single<Deals> {
        return Single.error(UnsupportedOperationException())
    }

    /**
     * Like unpauseDeal, this fails at the call itself rather than when a Request is run.
     */
    override fun getUnpausableDealsLegacy(page: Int, perPage: Int): Request<Deals, JsonNetworkModel<Deals>> {
        throw UnsupportedOperationException()
    }
}
