/*
 * Fetches customer ratings for one merchant from the EMEA API, sending the configured country's
 * API id along with the merchant uuid.
 */
package com.velronor.merchant.backend.emea

import com.velronor.merchant.backend.RatingsBackend
import com.velronor.merchant.backend.jsonmodels.JsonCustomerRatings
import com.velronor.merchant.backend.offline.NetworkStatusProvider
import com.velronor.merchant.backend.transport.utils.executeWhenOnline
import com.velronor.merchant.settings.CountryConfiguration
import com.velronor.merchant.shared.inject.toothpick.Retrofit2ApiEmeaProvider

import io.reactivex.Single

class RatingsBackendEmea(private val apiEmeaProvider: Retrofit2ApiEmeaProvider,
                         private val countryConfiguration: CountryConfiguration,
                         private val networkStatus: NetworkStatusProvider) : RatingsBackend {

    override fun getCustomerRating(merchantUuid: String): Single<JsonCustomerRatings> {
        // The country is read on each call, so a country change applies to the next request
        // without rebuilding this backend. The API object is also taken from its provider on each
        // call.
        return apiEmeaProvider.get().getCustomerRatings(countryConfiguration.country.apiId, merchantUuid)
                .executeWhenOnline(networkStatus)
    }
}
