/*
 * Fetches at most one pending message from the messages backend and marks messages as read.
 * getMessages first checks eligibility: the merchant type, a set country, a non-empty merchant id,
 * not redemption-only, and the time since the last check. Only when eligible does it record the
 * check date and query the backend. The first parsed message is kept, and a DealCapMessage either
 * gets the full details of the first deal selling out soon or is dropped as Message.NONE.
 * Acknowledgements run without returning anything to the caller, and failures are only logged.
 */
package com.velronor.merchant.messages

import android.content.res.Resources
import com.velronor.merchant.backend.BackendFactory
import com.velronor.merchant.backend.jsonmodels.asModel
import com.velronor.merchant.backend.offline.NetworkStatusProvider
import com.velronor.merchant.backend.transport.utils.executeWhenOnline
import com.velronor.merchant.domain.errors.BackendException
import com.velronor.merchant.domain.models.Country
import com.velronor.merchant.domain.models.Deal
import com.velronor.merchant.domain.models.DealCapMessage
import com.velronor.merchant.mlsnotifications.models.Message
import com.velronor.merchant.settings.CountryConfiguration
import com.velronor.merchant.settings.FeatureUsageConfiguration
import com.velronor.merchant.settings.MerchantConfiguration
import com.velronor.merchant.shared.i8n.CalendarUtil
import com.velronor.merchant.shared.inject.toothpick.Retrofit2MessagesBackendProvider
import com.velronor.merchant.shared.scheduler.SchedulerProvider
import com.velronor.merchant.shared.utils.Persistance
import com.velronor.merchant.startup.MerchantTypeInteractor
import com.velronor.redemption.R
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import timber.log.Timber
import java.util.Date
import javax.inject.Inject

open class MessagesController @Inject constructor(private val resources: Resources,
                              private val backendFactory: BackendFactory,
                              private val backendProvider: Retrofit2MessagesBackendProvider,
                              private val featureUsageConfiguration: FeatureUsageConfiguration,
                              private val merchantConfiguration: MerchantConfiguration,
                              private val persistance: Persistance,
                              private val schedulerProvider: SchedulerProvider,
                              private val networkStatus: NetworkStatusProvider,
                              private val countryConfiguration: CountryConfiguration,
                              private val merchantTypeInteractor: MerchantTypeInteractor) : MessagesInteractions {

    private var markAsReadDisposable: Disposable? = null

    fun getMessages(): Single<Message> {
        // fromCallable defers the eligibility check until subscription, so each subscriber reads
        // the current settings.
        return Single.fromCallable { !shouldCheck }
                .flatMap { doNotCheck ->
                    if (doNotCheck) {
                        Single.just(Message.NONE)
                    } else {
                        // The check date is recorded before the request starts, so a failed or
                        // empty fetch still counts as the latest check.
                        setSessionStarted()
                        checkForMessages()
                    }
                }

    }

    private fun checkForMessages(): Single<Message> {
        // The parsed list is filtered for emptiness and reduced to its first message; an empty
        // list completes the Maybe, and toSingle turns that into Message.NONE.
        return backendProvider.get().getMessages()
                .executeWhenOnline(networkStatus)
                .subscribeOn(schedulerProvider.computation())
                .map { it.asModel(resources) }
                .filter { it.isNotEmpty() }
                .map { addDealInfo(it.first()) }
                .toSingle(Message.NONE)
    }

    open
    fun acknowledge(messages: List<Message>) {
        // Each message gets its own markAsRead call, merged through flatMapCompletable; the first
        // failure ends the whole chain and is only logged, and the subscription is not kept.
        Observable.fromIterable(messages)
                .flatMapCompletable { message -> backendProvider.get().markAsRead(message) }
                .subscribeOn(schedulerProvider.computation())
                .subscribe({ }, { error -> Timber.w(BackendException.createFromException(error)) })
    }

    open
    fun acknowledge(message: Message) {
        // Disposing the previous subscription cancels any earlier single acknowledgement that has
        // not finished, so only the latest one stays in flight.
        markAsReadDisposable?.dispose()
        markAsReadDisposable =
                backendProvider.get().markAsRead(message)
                        .executeWhenOnline(networkStatus)
                        .subscribeOn(schedulerProvider.computation())
                        .subscribe({ }, { error -> Timber.w(BackendException.createFromException(error)) })
    }

    /**
     * True only when the merchant type check passes, a country is set, the merchant id is
     * non-empty, the merchant is not redemption-only and the last check is no longer recent.
     */
    private val shouldCheck: Boolean
        get() = !merchantTypeInteractor.isGrouponPlusMerchant() && merchantConfiguration.merchant.run {
            countryConfiguration.country != Country.NO_COUNTRY && id.isNotEmpty() && !features.isRedemptionOnly && !checkedMessagesThisSession
        }

    // Messages are checked again after four hours, or after twelve hours when they were postponed.
    private val checkedMessagesThisSession: Boolean
        get() = when {
            // When pref_last_message_always is set, the time window is ignored and every call
            // counts as not yet checked.
            persistance.getBoolean(R.string.pref_last_message_always) -> false
            featureUsageConfiguration.wasMessagePostponed() -> CalendarUtil.isLessThanTwelveHours(featureUsageConfiguration.lastMessageCheckDate)
            else -> CalendarUtil.isLessThanFourHours(featureUsageConfiguration.lastMessageCheckDate)
        }

    private fun setSessionStarted() {
        with(featureUsageConfiguration) {
            // Clearing the postpone flag means later checks use the shorter window again until
            // something postpones once more.
            resetMessagePostpone()
            // This date starts the window that checkedMessagesThisSession measures against.
            lastMessageCheckDate = Date()
        }
    }

    /**
     * Only a DealCapMessage is enriched; any other message passes through unchanged.
     */
    internal fun addDealInfo(message: Message): Message {
        return when (message) {
            is DealCapMessage -> {
                addDealInfos(message)
            }
            else -> {
                message
            }
        }
    }

    private fun addDealInfos(message: DealCapMessage): Message {
        // Only the first entry is used; an empty list drops the whole message as Message.NONE
        // instead of returning it without deal info.
        backendFactory.dealsBackend.dealsSellingOutSoon.let {
            if (it.isEmpty()) {
                return Message.NONE
            } else {
                val bestDeal = it[0].deal
                return addDealInfos(message, bestDeal)
            }
        }
    }

    @Throws(BackendException::class)
    private fun addDealInfos(message: DealCapMessage, deal: Deal): Message {
        // A NO_DEAL entry also discards the message.
        return if (deal == Deal.NO_DEAL) Message.NONE else {
            return addOptions(message, deal)
        }
    }

    @Throws(BackendException::class)
    private fun addOptions(message: DealCapMessage, deal: Deal): Message {
        // The deal is fetched again by its id so the message carries the full deal; a NO_DEAL
        // result suppresses the message, and an exception thrown here reaches the Single from
        // getMessages as an error through its map step.
        val fullDeal = backendFactory.dealsBackend.getDeal(deal.ids.dealId)
        return if (fullDeal == Deal.NO_DEAL) Message.NONE else DealCapMessage(message, fullDeal)

    }
}
