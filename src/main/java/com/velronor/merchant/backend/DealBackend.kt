/*
 * Declares deal calls paged by start index and maximum size. Results come either as a Single of
 * Deals or as a Request wrapping a JsonNetworkModel. It also declares unpausing a deal by its id.
 */
package com.velronor.merchant.backend

import com.velronor.merchant.backend.core.Request
import com.velronor.merchant.backend.core.TransportResult
import com.velronor.merchant.backend.jsonmodels.JsonNetworkModel
import com.velronor.merchant.deals.Deals
import io.reactivex.Single

interface DealBackend {
    fun getLiveDeals(startIndex:Int, maxSize:Int): Single<Deals>
    fun getUnpausableDeals(startIndex:Int, maxSize:Int): Single<Deals>

    fun getUnpausableDealsLegacy(startIndex:Int, maxSize:Int): Request<Deals, JsonNetworkModel<Deals>>
    fun unpauseDeal(dealId: String): Request<TransportResult, JsonNetworkModel<TransportResult>>
}
