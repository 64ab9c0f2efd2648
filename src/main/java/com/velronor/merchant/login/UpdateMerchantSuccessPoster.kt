/*
 * Success consumer for a merchant update. It wraps the updated MerchantWithPlace in an EventResult
 * tagged with the caller id and posts it on the controller's EventBus.
 */
package com.velronor.merchant.login

import com.velronor.merchant.domain.events.EventResult
import com.velronor.merchant.domain.models.MerchantWithPlace
import com.velronor.merchant.domain.models.Request

import io.reactivex.functions.Consumer

internal class UpdateMerchantSuccessPoster<T> : Consumer<MerchantWithPlace>
{
  private val callerId: String

  private val controller: LoginControllerImpl

  public constructor(callerId: String, controller: LoginControllerImpl) : super()
  {
    this.callerId = callerId
    this.controller = controller
  }

  public override fun accept(place: MerchantWithPlace): Unit
  {
    // The parameter named place holds the whole MerchantWithPlace, and all of it becomes the
    // result payload.
    controller.eventbus.post(EventResult(Request(callerId), place))
  }
}
