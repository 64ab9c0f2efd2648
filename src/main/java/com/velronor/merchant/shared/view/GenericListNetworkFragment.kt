/*
 * Base fragment for a network-backed RecyclerView list. Subclasses supply the adapter, layout
 * manager and NetworkListDataLoader, and this class wires them together when the view is created.
 * The order in onViewCreated matters: the adapter must exist before the loader connects to it, and
 * the loader restores its bundle state before the list is attached to the RecyclerView. On save,
 * the loader and then the adapter write their state into the same bundle.
 */
package com.velronor.merchant.shared.view

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.velronor.merchant.shared.EndlessAdapter
import com.velronor.merchant.shared.NetworkListDataLoader
import com.velronor.redemption.R

import de.jodamob.android.autolayout.InjectLayout

@InjectLayout(R.layout.generic_content_progress_error_list)
abstract class GenericListNetworkFragment<T : Parcelable, M : Iterable<T>> : GenericContentProgressErrorFragmentWithNetwork<T>(), NetworkListDataLoader.ListLoaderUi, OnItemClickListener<T> {

    @BindView(R.id.list)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.load_more_spinner)
    lateinit var loadingMoreView: ViewGroup

    private val loadMoreAnimationDuration: Long = 250L

    abstract fun getListDataLoader(): NetworkListDataLoader<T, M>

    /**
     * The field outlives view recreation, so an existing adapter and its items are reused instead
     * of being rebuilt from the bundle.
     */
    private var adapter: EndlessAdapter<T, *>? = null

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        createAdapterIfNeeded(bundle)
        connectDataLoader(bundle)
        initRecyclerView()
    }

    private fun initRecyclerView() {
        recyclerView.layoutManager = createLayoutManager()
        recyclerView.adapter = adapter
    }

    private fun connectDataLoader(bundle: Bundle?) {
        // The non-null assertion relies on createAdapterIfNeeded having run first in
        // onViewCreated.
        getListDataLoader().connect(adapter!!, this)
        getListDataLoader().recoverFromBundle(bundle)
    }

    private fun createAdapterIfNeeded(bundle: Bundle?) {
        if (adapter == null) {
            adapter = createAdapter(bundle)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        getListDataLoader().saveState(outState)
        adapter?.saveState(outState)
    }

    abstract fun createAdapter(bundle: Bundle?): EndlessAdapter<T, *>

    abstract fun createLayoutManager(): RecyclerView.LayoutManager

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
