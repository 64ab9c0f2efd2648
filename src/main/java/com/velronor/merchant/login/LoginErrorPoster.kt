/*
 * RxJava error consumer for login calls. It turns any Throwable into a BackendException tagged
 * with the caller id and posts it on the controller's EventBus.
 */
package com.velronor.merchant.login

import com.velronor.merchant.domain.errors.BackendException

import io.reactivex.functions.Consumer

internal class LoginErrorPoster<T> : Consumer<Throwable> {
  private val callerId: String

  private val controller: LoginControllerImpl

  public constructor(callerId: String, controller: LoginControllerImpl) : super() {
    this.callerId = callerId
    this.controller = controller
  }

  public override fun accept(e: Throwable): Unit {
    // The caller id travels inside the exception so subscribers can match the failure to the
    // request that caused it.
    controller.eventbus.post(BackendException.createFromException(e, callerId))
  }
}
