/*
 * Fetches customer ratings for one merchant from the US API, which takes only the merchant uuid.
 */
package com.velronor.merchant.backend.usa

import com.velronor.merchant.backend.RatingsBackend
import com.velronor.merchant.backend.jsonmodels.JsonCustomerRatings
import com.velronor.merchant.backend.offline.NetworkStatusProvider
import com.velronor.merchant.backend.transport.utils.executeWhenOnline
import com.velronor.merchant.shared.inject.toothpick.Retrofit2ApiUsProvider

import io.reactivex.Single

class RatingsBackendUs(private val apiUsProvider: Retrofit2ApiUsProvider,
                       private val networkStatus: NetworkStatusProvider) : RatingsBackend {

    override fun getCustomerRating(merchantUuid: String): Single<JsonCustomerRatings> {
        // The API object comes from its provider on each call, and executeWhenOnline ties the
        // request to the network status.
        return apiUsProvider.get().getCustomerRatings(merchantUuid).executeWhenOnline(networkStatus)
    }
}
