/*
 * Handles a failed page load for the owning NetworkListDataLoader: it steps the executed-page
 * counter back by one, shows the full error view or the load-more error view, and logs the
 * request, response and error.
 */
package com.velronor.merchant.shared

import android.os.Parcelable

import com.velronor.merchant.backend.core.Request
import com.velronor.merchant.backend.core.Response

import timber.log.Timber

internal class LoadErrorHandler<T : Parcelable, M : Iterable<T>>(private val owner: NetworkListDataLoader<T, M>) :
  (Request<*, *>, Response<*, *>?, Throwable?) -> Unit {
  override fun invoke(request: Request<*, *>, response: Response<*, *>?, error: Throwable?) {
    owner.lastPageNumberExcecuted--
    val currentOwnerPage = owner.lastPageNumberExcecuted
    // isFirstPage compares currentPage, which only a success or a restore changes, so a failure
    // before any page has loaded gets the full error view.
    val showErrorView = { if (owner.isFirstPage()) owner.loaderUi.showFullErrorView() else owner.loaderUi.showLoadingMoreErrorView() }

    showErrorView()
    Timber.d("Error while loading data of REQUEST: $request \n RESPONSE: $response \n EXCEPTION: $error")
  }
}
