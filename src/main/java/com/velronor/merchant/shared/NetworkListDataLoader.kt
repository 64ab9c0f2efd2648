/*
 * Loads a list page by page from the network into an EndlessAdapter and tells a ListLoaderUi which
 * view to show. connect must run before any load callback, because loaderUi is lateinit and both
 * onSuccess and the error handler read it. currentPage counts loaded pages and can be saved to and
 * restored from a Bundle.
 */
package com.velronor.merchant.shared

import android.os.Bundle
import android.os.Parcelable

import com.velronor.merchant.backend.core.Request
import com.velronor.merchant.backend.core.Response

abstract class NetworkListDataLoader<T : Parcelable, M : Iterable<T>> : DataLoader<T> {

  private var adapter: EndlessAdapter<T, *>? = null

  internal var lastPageNumberExcecuted: Int = 0

  lateinit var loaderUi: ListLoaderUi
    private set

  private var currentPage: Int = DEFAULT_STARTING_PAGE

  fun connect(adapter: EndlessAdapter<T, *>, loaderUi: ListLoaderUi) {
    this.adapter = adapter
    this.loaderUi = loaderUi
  }

  fun isFirstPage(): Boolean {
    return currentPage == DEFAULT_STARTING_PAGE
  }

  fun saveState(outBundle: Bundle) {
    outBundle.apply { putInt(CURRENT_PAGE, currentPage) }
  }

  fun recoverFromBundle(bundle: Bundle?) {
    if (bundle != null) {
      currentPage = bundle.getInt(CURRENT_PAGE, DEFAULT_STARTING_PAGE)
      // Both counters resume from the saved page: a saved 3 sets each to 3, while a null bundle
      // keeps the defaults.
      lastPageNumberExcecuted = currentPage
    }
  }

  open fun onSuccess(request: Request<M, *>, response: Response<*, M>) {
    // The page count advances even when no adapter is connected.
    currentPage++
    adapter?.let { endlessAdapter ->
      val oldSize = endlessAdapter.itemCount
      endlessAdapter.addAll(response.body!!)
      // Only the new range is announced: 20 items plus a 10-item page inserts positions 20 to 29.
      endlessAdapter.notifyItemRangeInserted(oldSize, endlessAdapter.itemCount - oldSize)
      loaderUi.showSuccessView()
    }
  }

  interface ListLoaderUi : LoaderUi {
    /**
     * Shows the error during the load more calls
     */
    fun showLoadingMoreErrorView()
  }

  companion object {

    private const val CURRENT_PAGE = "CURRENT_PAGE"

    private const val DEFAULT_STARTING_PAGE = 0
  }
}
