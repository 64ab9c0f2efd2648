/*
 * Request that never contacts a server: enqueue immediately reports success to the callback on the
 * calling thread.
 */
package com.velronor.merchant.backend.requests

import com.velronor.merchant.backend.core.DefaultCallback
import com.velronor.merchant.backend.core.Request
import com.velronor.merchant.backend.core.Response
import com.velronor.merchant.backend.jsonmodels.JsonNetworkModel

class OfflineRequest<T, S:JsonNetworkModel<out T>> protected constructor (): Request<T, S>(null) {
  private var fakeData: T? = null

  override fun enqueue(callback: DefaultCallback<T, S>) {
    // The success response carries fakeData as its payload.
    callback.onSuccess.invoke(this, Response(200, "", null, true, fakeData, ""))
  }
}
