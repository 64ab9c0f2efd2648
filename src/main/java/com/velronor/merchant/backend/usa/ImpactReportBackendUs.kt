/*
 * Fetches the impact report for one deal from the US API as a Request typed on JsonDealsReport and
 * a list of DealReport, leaving conversion to that wrapper.
 */
package com.velronor.merchant.backend.usa

import com.velronor.merchant.backend.BaseRetrofit2Backend
import com.velronor.merchant.backend.ImpactReportBackend
import com.velronor.merchant.backend.core.Request
import com.velronor.merchant.domain.models.Deal
import com.velronor.merchant.impactreport.backend.transport.JsonDealsReport
import com.velronor.merchant.impactreport.models.DealReport
import com.velronor.merchant.settings.AppConfiguration
import com.velronor.merchant.settings.CountryConfiguration
import com.velronor.merchant.settings.MerchantConfiguration
import com.velronor.merchant.shared.inject.toothpick.Retrofit2ApiUsProvider

import java.util.ArrayList

class ImpactReportBackendUs(
        merchantConfiguration: MerchantConfiguration,
        private val apiUsProvider: Retrofit2ApiUsProvider,
        countryConfiguration: CountryConfiguration,
        appConfiguration: AppConfiguration) :
        BaseRetrofit2Backend(merchantConfiguration, countryConfiguration, appConfiguration),
        ImpactReportBackend {

    /**
     * Only deal.ids.dealId is taken from the deal; the merchant comes from apiMerchant() in the
     * base class.
     */
    override fun getReport(deal: Deal): Request<ArrayList<DealReport>, JsonDealsReport> {
        return Request(apiUsProvider.get().getImpactReport(apiMerchant(), deal.ids.dealId))
    }

}
