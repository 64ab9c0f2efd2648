/*
 * Handles the Flutter call "getMessages": it fetches the pending in-app message, checks an
 * UnpauseMessage against live deals and then the unpausable deal, and returns the result as JSON
 * tagged with an action. The private extension helpers run in order inside one Rx chain: live
 * deals are fetched first, and the unpausable deal only after that. Any other method name fails
 * with NotImplementedError, and any error in the chain becomes "{}".
 */
package com.velronor.merchant.dashboard.flutter.channels.async

import android.app.Activity

import com.google.gson.Gson
import com.velronor.merchant.deals.Deals
import com.velronor.merchant.domain.models.Deal
import com.velronor.merchant.domain.models.DealCapMessage
import com.velronor.merchant.domain.models.UnpauseMessage
import com.velronor.merchant.messages.MessagesController
import com.velronor.merchant.mlsnotifications.models.Message
import com.velronor.merchant.unpause.UnpauseController

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InAppAsyncHandler @Inject constructor(
    private val unpauseController: UnpauseController,
    private val messagesController: MessagesController
) : AsyncChannelHandler {
    override val name = "inAppMessage"
    /**
     * JSON sent back for messages of other types, and whenever the chain fails.
     */
    private val emptyResponse = "{}"

    private val gson: Gson by lazy { Gson() }

    override operator fun invoke(
        context: Activity, methodCall: MethodCall, result: MethodChannel.Result
    ): Single<Any> {
        return when (methodCall.method) {
            "getMessages" ->
                messagesController.getMessages()
                    .thenCheckLiveDeals()
                    .map<Any> { message ->
                        when (message) {
                            is UnpauseMessage -> gson.toJson(
                                InAppMessageItem(
                                    action = InAppMessageAction.UNPAUSE_DEAL,
                                    payload = message
                                )
                            )

                            is DealCapMessage -> gson.toJson(
                                InAppMessageItem(
                                    action = InAppMessageAction.INCREASE_DEAL_CAP,
                                    payload = message
                                )
                            )

                            else -> emptyResponse
                        }
                    }
                    .onErrorReturn { emptyResponse }

            else -> Single.error(NotImplementedError())
        }
    }

    /**
     * Only an UnpauseMessage gets extra checks; every other message, DealCapMessage included,
     * passes through unchanged.
     */
    private fun Single<Message>.thenCheckLiveDeals(): Single<Message> =
        flatMap { message ->
            when (message) {
                is UnpauseMessage ->
                    unpauseController.getLiveDeals().thenCheckUnapsueDeals(message)
                else -> Single.just(message)
            }
        }

    /**
     * When no deals are live, the unpause offer may still apply. When any deal is live, the
     * message is acknowledged and replaced by Message.NONE.
     */
    private fun Single<Deals>.thenCheckUnapsueDeals(message: Message): Single<Message> =
        flatMap { deals ->
            if (deals.deals.shouldTryToShowUnpause()) {
                getMessageForUnpausableDeals(message)
            } else {
                messagesController.acknowledge(message)
                Single.just(Message.NONE)
            }
        }

    /**
     * Only the first unpausable deal is checked. An empty list throws IndexOutOfBoundsException,
     * which the onErrorReturn in invoke turns into "{}".
     */
    private fun getMessageForUnpausableDeals(message: Message): Single<Message> =
        unpauseController.getUnpausableDeal().map { deals ->
            if (deals.deals[0].shouldShowUnpause()) message else Message.NONE
        }

    /**
     * An empty list means unpause may be offered: zero live deals leads on to the unpausable
     * check, while one live deal leads to acknowledging the message.
     */
    private fun List<Deal>.shouldTryToShowUnpause(): Boolean = isEmpty()
    private fun Deal.shouldShowUnpause(): Boolean = canBeUnpaused
}
