/*
 * Builds the impact report request for a single deal by wrapping an ApiEMEA Call in the app's
 * Request type. The Request's type parameters pair the raw JsonDealsReport response with the list
 * of DealReport it is meant to produce. Creating a Retrofit Call sends nothing, so the network
 * request only happens once that Request is run.
 */
package com.velronor.merchant.backend.emea

import com.velronor.merchant.backend.BaseRetrofit2Backend
import com.velronor.merchant.backend.ImpactReportBackend
import com.velronor.merchant.backend.core.Request
import com.velronor.merchant.domain.models.Deal
import com.velronor.merchant.impactreport.backend.transport.JsonDealsReport
import com.velronor.merchant.impactreport.models.DealReport
import com.velronor.merchant.settings.AppConfiguration
import com.velronor.merchant.settings.CountryConfiguration
import com.velronor.merchant.settings.MerchantConfiguration
import com.velronor.merchant.shared.inject.toothpick.Retrofit2ApiEmeaProvider

import java.util.ArrayList

class ImpactReportBackendEmea(merchantConfiguration: MerchantConfiguration,
                              private val apiEmeaProvider: Retrofit2ApiEmeaProvider,
                              countryConfiguration: CountryConfiguration,
                              appConfiguration: AppConfiguration
) : BaseRetrofit2Backend(merchantConfiguration, countryConfiguration, appConfiguration), ImpactReportBackend{

    override fun getReport(deal: Deal): Request<ArrayList<DealReport>, JsonDealsReport> {
        // deal.ids.dealId fills deal_ids, and apiMerchant() fills the merchant_uuid path segment.
        return Request(apiEmeaProvider.get().getImpactReport(apiCountry(), apiMerchant(), deal.ids.dealId));
    }
}
