/*
 * Adapts the US Retrofit API to the shared deal backend interface, scoping every call to the
 * current merchant through apiMerchant() from the base class. getLiveDeals and getUnpausableDeals
 * build a JsonD2InventoryService from the injected gPlusInfo, pass its query parameter along with
 * the paging values, and map each response to the Deals model. The legacy variant and unpauseDeal
 * instead wrap the raw call in a Request and leave conversion to that wrapper.
 */
package com.velronor.merchant.backend.usa

import com.velronor.merchant.backend.BaseRetrofit2Backend
import com.velronor.merchant.backend.DealBackend
import com.velronor.merchant.backend.core.Request
import com.velronor.merchant.backend.core.TransportResult
import com.velronor.merchant.backend.jsonmodels.JsonNetworkModel
import com.velronor.merchant.backend.transport.us.us.JsonD2InventoryService
import com.velronor.merchant.deals.Deals
import com.velronor.merchant.grouponplus.GrouponPlusInfo
import com.velronor.merchant.settings.AppConfiguration
import com.velronor.merchant.settings.CountryConfiguration
import com.velronor.merchant.settings.MerchantConfiguration
import com.velronor.merchant.shared.inject.toothpick.Retrofit2ApiUsProvider

import io.reactivex.Single

class DealBackendUs(
        private val apiUsProvider: Retrofit2ApiUsProvider,
        merchantConfiguration: MerchantConfiguration,
        countryConfiguration: CountryConfiguration,
        appConfiguration: AppConfiguration,
        private val gPlusInfo: GrouponPlusInfo)
    : BaseRetrofit2Backend(merchantConfiguration, countryConfiguration, appConfiguration), DealBackend {

    override fun getLiveDeals(offset: Int, limit: Int): Single<Deals> {
        // A new JsonD2InventoryService is built on each call, so the query parameter reflects
        // gPlusInfo as it stands at call time.
        val service = JsonD2InventoryService(gPlusInfo)
        // apiUsProvider.get() is called per request rather than cached in a field.
        return apiUsProvider.get().getLiveDeals(apiMerchant(),
                service.getQueryParameter(), offset, limit).map { it.asModel() }
    }

    /**
     * Unlike getUnpausableDeals, this passes the same arguments but returns the call unconverted
     * inside a Request typed on JsonNetworkModel<Deals>.
     */
    override fun getUnpausableDealsLegacy(offset: Int, limit: Int): Request<Deals, JsonNetworkModel<Deals>> {
        return Request(apiUsProvider.get().getUnpausableDealsLegacy(apiMerchant(),
                JsonD2InventoryService(gPlusInfo).getQueryParameter(), offset, limit))
    }

    override fun getUnpausableDeals(offset: Int, limit: Int): Single<Deals> {
        val service = JsonD2InventoryService(gPlusInfo)
        return apiUsProvider.get().getUnpausableDeals(apiMerchant(),
                service.getQueryParameter(), offset, limit).map { it.asModel() }
    }

    /**
     * Only the merchant and deal id are sent; no inventory query parameter is needed here.
     */
    override fun unpauseDeal(dealId: String): Request<TransportResult, JsonNetworkModel<TransportResult>> {
        return Request(apiUsProvider.get().unpauseDeal(apiMerchant(), dealId))
    }
}
