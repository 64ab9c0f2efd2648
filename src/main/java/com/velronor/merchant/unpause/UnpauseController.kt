/*
 * Runs the backend calls of the unpause flow. The Single-returning methods subscribe on the IO
 * scheduler and leave observing to the caller. The legacy deal lookup and the unpause call run as
 * AsyncRequest objects kept in fields, where each new call cancels the previous one of its kind
 * and `cancelAllRequest` cancels both. Every listing call passes 1 together with DEALS_AMOUNT as
 * its paging arguments.
 */
package com.velronor.merchant.unpause

import com.velronor.merchant.backend.BackendFactory
import com.velronor.merchant.backend.DealBackend
import com.velronor.merchant.backend.core.TransportResult
import com.velronor.merchant.backend.requests.AsyncRequest
import com.velronor.merchant.backend.usa.jsonmodels.JsonPaginationInfo
import com.velronor.merchant.deals.Deals
import com.velronor.merchant.domain.models.CustomerFeedbacks
import com.velronor.merchant.shared.scheduler.SchedulerProvider

import io.reactivex.Single

import javax.inject.Provider

class UnpauseController(private val backendProvider: Provider<DealBackend>,
        private val backendFactory: BackendFactory,
        private val schedulerProvider: SchedulerProvider) {

    /**
     * Passed as the second paging argument in every listing call, next to the literal 1.
     */
    private val DEALS_AMOUNT = 1

    /**
     * Taken on each call, so a controller built before login uses the backend of the country stored since.
     */
    private val backend get() = backendProvider.get()

    /**
     * NO_REQUEST lets `cancel` be called before any request has been made, without null checks.
     */
    private var dealRequest: AsyncRequest<*, *> = AsyncRequest.NO_REQUEST
    private var unpauseRequest: AsyncRequest<*, *> = AsyncRequest.NO_REQUEST

    fun getLiveDeals(): Single<Deals> {
        return backend.getLiveDeals(1, DEALS_AMOUNT).subscribeOn(schedulerProvider.io())
    }

    fun getUnpausableDealLegacy(requestHandler: AsyncRequest.RequestHandler<Deals>) {
        // Cancelling first means only the latest handler receives a result when calls overlap.
        dealRequest.cancel()
        dealRequest = AsyncRequest(backend.getUnpausableDealsLegacy(1, DEALS_AMOUNT), requestHandler)
        dealRequest.execute()
    }

    fun getUnpausableDeal(): Single<Deals> {
        return backend.getUnpausableDeals(1, DEALS_AMOUNT).subscribeOn(schedulerProvider.io())
    }

    fun unpauseDeal(dealId: String, unpauseResult: AsyncRequest.RequestHandler<TransportResult>) {
        unpauseRequest.cancel()
        unpauseRequest = AsyncRequest(backend.unpauseDeal(dealId), unpauseResult)
        unpauseRequest.execute()
    }

    /**
     * Ratings come from the customer feedback backend of BackendFactory, not from DealBackend,
     * filtered to the POSITIVE type.
     */
    fun getPositiveRatings(dealId: String): Single<JsonPaginationInfo> {
        return backendFactory.customerFeedback
                .getPositiveRatingsForDeal(dealId, 1, DEALS_AMOUNT, CustomerFeedbacks.TYPES.POSITIVE)
                .subscribeOn(schedulerProvider.io())
    }

    /**
     * Only the two AsyncRequest calls are cancelled; the Singles returned above are not tracked
     * here and are disposed by their subscribers.
     */
    fun cancelAllRequest() {
        dealRequest.cancel()
        unpauseRequest.cancel()
    }
}
