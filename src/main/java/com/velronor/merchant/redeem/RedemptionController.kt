/*
 * Validates voucher codes against the backend, and redeems vouchers or updates their totals, with
 * a DealCache shared between validation and redemption. validate answers cached deals directly and
 * otherwise calls the backend once online, caching any deal it returns. redeem and updateTotal
 * hand blocking backend calls to the task executor inside NonQueueableEventBusBackendTask objects
 * built from the caller id and event bus.
 */
package com.velronor.merchant.redeem

import com.velronor.merchant.backend.BackendFactory
import com.velronor.merchant.backend.offline.NetworkStatusProvider
import com.velronor.merchant.backend.transport.utils.executeWhenOnline
import com.velronor.merchant.domain.errors.BackendException
import com.velronor.merchant.domain.errors.DuplicateCodeException
import com.velronor.merchant.domain.models.Deal
import com.velronor.merchant.domain.models.Purchase
import com.velronor.merchant.domain.models.VoucherCodes
import com.velronor.merchant.shared.scheduler.SchedulerProvider
import com.velronor.merchant.shared.tasks.NonQueueableEventBusBackendTask
import com.velronor.merchant.shared.tasks.TaskExecutor
import com.velronor.merchant.shared.utils.TimeProvider
import com.petertackage.kotlinoptions.Option
import com.petertackage.kotlinoptions.Some

import de.greenrobot.event.EventBus

import io.reactivex.Single

import javax.inject.Singleton

@Singleton
class RedemptionController(private val jobRunner: TaskExecutor, private val backend: BackendFactory,
                           private val networkStatusProvider: NetworkStatusProvider, private val schedulerProvider: SchedulerProvider,
                           private val timeProvider: TimeProvider, private val dealCache: DealCache) {

    /**
     * A cache hit returns Single.just without subscribeOn, so it emits at once on the subscribing
     * thread. Only a miss reaches the backend.
     */
    @Throws(DuplicateCodeException::class)
    fun validate(voucherCodes: VoucherCodes): Single<Option<Deal>> {
        // A deal found before is answered from the cache; redeeming it removes it from there.
        dealCache.get(voucherCodes)?.let { return Single.just<Option<Deal>>(Some(it)) }
        // An empty Option result leaves the cache unchanged, and subscribeOn subscribes the whole
        // chain, backend call included, on the io scheduler.
        return backend.vouchers.validateVoucher(voucherCodes, timeProvider.currentTime)
            .executeWhenOnline(networkStatusProvider)
            .doOnSuccess { deal -> deal.toNullable()?.let { dealCache.put(it) } }
            .subscribeOn(schedulerProvider.io())
    }

    /**
     * Removal happens first inside get, so the cache entry is gone even when redeemVoucher then
     * throws a BackendException. The next validate for that voucher then goes back to the backend.
     */
    fun redeem(product: Purchase, eventbus: EventBus, callerId: String) {
        jobRunner.execute(object : NonQueueableEventBusBackendTask<Purchase>(callerId, eventbus) {
            @Throws(BackendException::class)
            override fun get(): Purchase {
                // Any redemption attempt makes the cached status stale.
                dealCache.remove(product.voucher)
                return backend.redemptions.redeemVoucher(product)
            }
        })
    }

    /**
     * Takes the same executor path as redeem, but leaves the deal cache as it is.
     */
    fun updateTotal(product: Purchase, eventbus: EventBus, callerId: String) {
        jobRunner.execute(object : NonQueueableEventBusBackendTask<Purchase>(callerId, eventbus) {
            @Throws(BackendException::class)
            override fun get(): Purchase {
                return backend.redemptions.updateVoucher(product)
            }
        })
    }
}
