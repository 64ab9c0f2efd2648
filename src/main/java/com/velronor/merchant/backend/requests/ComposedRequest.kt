package com.velronor.merchant.backend.requests

import com.velronor.merchant.backend.core.DefaultCallback
import com.velronor.merchant.backend.core.Request
import com.velronor.merchant.backend.core.Response
import com.velronor.merchant.backend.jsonmodels.JsonNetworkModel

/**
 * A request that requires two consecutive other requests to complete. The second request will be
 * executed only when the first one has completed with success.

 * If the first request fails, the error is passed on to the callback's onError together with
 * [Response.NO_RESPONSE], so the caller's flow has to act upon it.
 */
abstract class ComposedRequest<T, S: JsonNetworkModel<out T>, R, U: JsonNetworkModel<out R>>
      protected constructor(private val firstRequest: Request<R, U>): Request<T, S>(null) {
  var callback: DefaultCallback<T, S>? = null
    private set

  /**
   * The callback must be stored before the first request starts, because the first request's
   * success path reads it with !! and would throw if it were unset.
   */
  override fun enqueue(callback: DefaultCallback<T, S>) {
    this.callback = callback
    firstRequest.enqueue(DefaultCallback<R, U>(firstRequest, getOnSuccess(), getOnError()))
  }

  override public fun cancel() {
    firstRequest.cancel()
    super.cancel()
  }

  public abstract fun getSecondRequest(response: Response<*, out R>): Request<T, S>

  fun getOnSuccess(): (request: Request<R, *>, response: Response<*, out R>) -> Unit {
    // The second request is built from the first response and reuses the stored callback, so the
    // caller's handlers only receive the second request's result.
    return { _, response ->
      getSecondRequest(response).enqueue(callback!!)
    }
  }

  fun getOnError(): (request: Request<R, *>, response: Response<*, out R>?, error: Throwable?) -> Unit {
    // The first request's response is dropped: onError always gets this request and
    // Response.NO_RESPONSE.
    return { _, response, error ->
      callback?.onError?.invoke(this, Response.NO_RESPONSE, error)
    }
  }
}
