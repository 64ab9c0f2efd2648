package com.velronor.merchant.backend

import com.velronor.merchant.backend.jsonmodels.JsonCustomerRatings

import io.reactivex.Single

interface RatingsBackend {
    /**
     * Fails with OfflineException when there is no connection.
     */
    fun getCustomerRating(merchantUuid: String): Single<JsonCustomerRatings>
}
