/*
 * Base for async requests that pass a null request and a handler ignoring every result, so the
 * inherited execute and cancel skip their null-safe calls and do nothing.
 */
package com.velronor.merchant.backend.requests

import com.velronor.merchant.backend.core.Request
import com.velronor.merchant.backend.core.Response
import com.velronor.merchant.backend.jsonmodels.JsonNetworkModel

open class EventBusAsyncRequest<S, T: JsonNetworkModel<out S>> protected constructor():
      AsyncRequest<S, T>(null, object : AsyncRequest.RequestHandler<S> {
        override val onSuccess: (Request<S, *>, Response<*, out S>) -> Unit = { _, _ -> }
        override val onError: (Request<S, *>, Response<*, out S>?, Throwable?) -> Unit = { _, _, _ -> }
      })
