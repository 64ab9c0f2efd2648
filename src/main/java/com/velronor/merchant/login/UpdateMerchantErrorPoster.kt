/*
 * Error consumer for a merchant update. It logs the failure and then still posts a normal
 * EventResult for the caller id.
 */
package com.velronor.merchant.login

import com.velronor.merchant.domain.events.EventResult
import com.velronor.merchant.domain.models.LoggedInUser
import com.velronor.merchant.domain.models.MerchantWithPlace
import com.velronor.merchant.domain.models.Place
import com.velronor.merchant.domain.models.Request

import io.reactivex.functions.Consumer

import timber.log.Timber

/**
 * The posted result pairs the given place with the logged-in user's existing merchant, so
 * subscribers receive the previous merchant data instead of an error event.
 */
internal class UpdateMerchantErrorPoster<T> : Consumer<Throwable>
{
  private val callerId: String

  private val loggedInUser: LoggedInUser

  private val place: Place

  private val controller: LoginControllerImpl

  public constructor(
    callerId: String,
    loggedInUser: LoggedInUser,
    place: Place,
    controller: LoginControllerImpl) : super()
  {
    this.callerId = callerId
    this.loggedInUser = loggedInUser
    this.place = place
    this.controller = controller
  }

  public override fun accept(e: Throwable): Unit
  {
    Timber.e(e)
    // The Throwable itself is not posted; it appears only in the log line above.
    controller.eventbus.post(EventResult(Request(callerId),
        MerchantWithPlace(place, loggedInUser.merchant)))
  }
}
