package com.velronor.merchant.backend.requests

import com.velronor.merchant.backend.core.DefaultCallback
import com.velronor.merchant.backend.core.Request
import com.velronor.merchant.backend.core.Response
import com.velronor.merchant.backend.jsonmodels.JsonNetworkModel

/*
 * Wraps a [Request] together with the [RequestHandler] whose callbacks receive its result.
 *
 * [RequestHandler.onSuccess] is invoked when the request succeeded.
 *
 * [RequestHandler.onError] is invoked when the request failed.
 */
open class AsyncRequest<T, S: JsonNetworkModel<out T>>
      (private val request: Request<T, S>?,
       private val requestHandler: RequestHandler<T>) {

  interface RequestHandler<T> {
    val onSuccess: (request: Request<T, *>, response: Response<*, out T>) -> Unit
    val onError: (request: Request<T, *>, response: Response<*, out T>?, error: Throwable?) -> Unit
  }

  fun execute() {
    // Check for equality based on referential i.e. do the references point to the same object.
    if (this === NO_REQUEST) return
    // A null request makes execute a no-op, so neither handler callback runs.
    request?.enqueue(
          DefaultCallback<T, S>(request, requestHandler.onSuccess, requestHandler.onError))
  }

  fun cancel() {
    // Check for equality based on referential i.e. do the references point to the same object.
    if (this === NO_REQUEST) return
    // A null request makes cancel a no-op.
    request?.cancel()
  }

  companion object {
    /**
     * Sentinel instance: execute and cancel check for this exact object and return before touching
     * its request, so DummyHandler is never called.
     */
    val NO_REQUEST = AsyncRequest(Request.NO_REQUEST, DummyHandler())
  }
}
