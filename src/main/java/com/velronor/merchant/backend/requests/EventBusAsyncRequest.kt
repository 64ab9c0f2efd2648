package com.velronor.merchant.backend.requests

import com.velronor.merchant.backend.jsonmodels.JsonNetworkModel

/**
 * With a null request, the inherited execute and cancel do nothing.
 */
open class EventBusAsyncRequest<S, T: JsonNetworkModel<out S>> protected constructor():
      AsyncRequest<S, T>(null, null as AsyncRequest.RequestHandler<S>)
