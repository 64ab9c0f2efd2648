/*
 * Success callback for a page load that passes the request and response unchanged to the owner's
 * onSuccess, where the page count and adapter are updated.
 */
package com.velronor.merchant.shared

import android.os.Parcelable

import com.velronor.merchant.backend.core.Request
import com.velronor.merchant.backend.core.Response

internal class LoadSuccessHandler<T : Parcelable, M : Iterable<T>>(
  private val owner: NetworkListDataLoader<T, M>
) : (Request<M, *>, Response<*, M>) -> Unit {

  override fun invoke(request: Request<M, *>, response: Response<*, M>) {
    owner.onSuccess(request, response)
  }
}
