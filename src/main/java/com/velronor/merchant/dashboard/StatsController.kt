/*
 * Fetches a merchant's dashboard statistics and reports each result or failure on the EventBus,
 * tagged with the caller's id so subscribers can match responses to their requests. Summary,
 * ratings and summary-plus-deals requests run as RxJava Singles that end in handleSuccess or
 * handleError. The seven- and thirty-day sales figures are instead queued on the TaskExecutor as
 * CachedEventBusBackendTaskWithWrappedResults subclasses, which are handed the same bus.
 * clearRedemptionCache empties the model cache of both summary types.
 */
package com.velronor.merchant.dashboard

import com.velronor.merchant.auth.Login
import com.velronor.merchant.backend.BackendFactory
import com.velronor.merchant.backend.jsonmodels.JsonCustomerRatings
import com.velronor.merchant.backend.offline.NetworkStatusProvider
import com.velronor.merchant.campaigns.sales.SalesBackend
import com.velronor.merchant.domain.errors.BackendException
import com.velronor.merchant.domain.events.EventResult
import com.velronor.merchant.domain.models.CustomerRatings
import com.velronor.merchant.domain.models.DealSales
import com.velronor.merchant.domain.models.Request
import com.velronor.merchant.domain.models.Summary
import com.velronor.merchant.domain.models.SummaryAndActiveDeals
import com.velronor.merchant.shared.scheduler.SchedulerProvider
import com.velronor.merchant.shared.tasks.CachedEventBusBackendTaskWithWrappedResults
import com.velronor.merchant.shared.tasks.TaskExecutor
import com.velronor.merchant.shared.tasks.cache.ModelCache
import de.greenrobot.event.EventBus
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import javax.inject.Inject

/**
 * The primary constructor takes the model cache as a parameter, so another ModelCache can be
 * supplied in place of the shared one.
 */
class StatsController constructor(private val eventBus: EventBus,
                          private val backend: BackendFactory,
                          private val jobRunner: TaskExecutor,
                          private val modelCache: ModelCache,
                          private val salesBackend: SalesBackend,
                          private val schedulerProvider: SchedulerProvider,
                          private val login: Login,
                          private val networkStatus: NetworkStatusProvider) {

    /**
     * Wraps the model in an EventResult whose Request carries callerId, so subscribers can tell
     * which caller the result belongs to.
     */
    fun < T : Any> handleSuccess(callerId: String, model: T) {
        eventBus.post(EventResult(Request(callerId), model))
    }

    /**
     * Failures reach the bus as a BackendException built from the throwable and the same callerId.
     */
    fun handleError(callerId: String, exception: Throwable) {
        eventBus.post(BackendException.createFromException(exception, callerId))
    }

    /**
     * Injection uses this constructor, which fills the cache parameter with
     * ModelCache.getInstance() and reorders the rest for the primary constructor.
     */
    @Inject constructor(backend: BackendFactory,
                jobRunner: TaskExecutor,
                salesBackend: SalesBackend,
                eventBus: EventBus,
                schedulerProvider: SchedulerProvider,
                login: Login,
                networkStatus: NetworkStatusProvider) : this(eventBus, backend, jobRunner, ModelCache.getInstance(), salesBackend, schedulerProvider, login, networkStatus)

    fun clearRedemptionCache() {
        modelCache.clear(SummaryAndActiveDeals::class.java)
        modelCache.clear(Summary::class.java)
    }

    /**
     * The redemption backend is chosen by login.getCurrentMerchant(). No subscribeOn is applied,
     * so the work starts on the calling thread unless the backend's Single switches threads
     * itself.
     */
    fun getSummary(callerId: String, merchantUuid: String) {
        backend.getRedemptionBackend(login.getCurrentMerchant())
            .summary
            .subscribe(
                Consumer<Summary> { summary ->
                    this@StatsController.handleSuccess(callerId, summary)
                },
                Consumer<Throwable> { e ->
                    this@StatsController.handleError(callerId, e)
                })
    }

    /**
     * Subscribed on the io scheduler. A null recommendation is replaced by
     * CustomerRatings.NO_RATINGS, so subscribers always receive a model on success.
     */
    fun getRatings(callerId: String, merchantUuid: String) {
        backend.getRatingsBackend(networkStatus)
            .getCustomerRating(merchantUuid)
            .subscribeOn(schedulerProvider.io())
            .subscribe(
                Consumer<JsonCustomerRatings> { jsonRatings ->
                    this@StatsController.handleSuccess(callerId, jsonRatings.recommendation ?: CustomerRatings.NO_RATINGS) },
                Consumer<Throwable> { e -> handleError(callerId, e) })
    }

    /**
     * Active deals are requested only after the summary arrives. A failure in either request ends
     * the chain with a single handleError call.
     */
    fun getSummaryAndActiveDeals(callerId: String, merchantUuid: String, limit: Int) {
        backend.getRedemptionBackend(login.getCurrentMerchant())
            .summary
            .flatMap(GetSummaryAndActiveDeals(limit))
            .subscribe(
                Consumer<SummaryAndActiveDeals> { deals ->
                    this@StatsController.handleSuccess(callerId, deals)
                },
                Consumer<Throwable> { e ->
                    this@StatsController.handleError(callerId, e)
                })
    }

    /**
     * Queues a task instead of subscribing here; the task posts its own result under
     * Request(callerId).
     */
    fun getLastSevenDays(callerId: String, merchantUuid: String) {
        jobRunner.addJob(GetLastSevenDays(callerId))
    }

    fun getLastThirtyDays(callerId: String, merchantUuid: String) {
        jobRunner.addJob(GetLastThirtyDays(callerId))
    }

    /**
     * The mapping function for flatMap: it passes 1 and limit to getActiveDeals and pairs the
     * resulting deals with the summary already fetched.
     */
    private inner class GetSummaryAndActiveDeals(private val limit: Int) : Function<Summary, Single<SummaryAndActiveDeals>> {

        override fun apply(summary: Summary): Single<SummaryAndActiveDeals> {
            return backend.getDealsBackend()
                .getActiveDeals(1, limit)
                .map({ deals -> SummaryAndActiveDeals(summary, deals) })
        }
    }

    /**
     * An inner class, so it reaches the controller's salesBackend and eventBus. getFromBackend
     * reads lastWeekFromToday, and getDefault supplies DealSales.NONE to the base task.
     */
    private inner class GetLastSevenDays(callerId: String) : CachedEventBusBackendTaskWithWrappedResults<DealSales>(Request(callerId), eventBus) {
        @Throws(BackendException::class)
        override fun getFromBackend(): DealSales {
            return salesBackend.lastWeekFromToday
        }

        override fun getDefault(): DealSales {
            return DealSales.NONE
        }
    }

    /**
     * Same as GetLastSevenDays, except that it reads salesBackend.lastThirtyDays.
     */
    private inner class GetLastThirtyDays(callerId: String) : CachedEventBusBackendTaskWithWrappedResults<DealSales>(Request(callerId), eventBus) {
        @Throws(BackendException::class)
        override fun getFromBackend(): DealSales {
            return salesBackend.lastThirtyDays
        }

        override fun getDefault(): DealSales {
            return DealSales.NONE
        }
    }
}
