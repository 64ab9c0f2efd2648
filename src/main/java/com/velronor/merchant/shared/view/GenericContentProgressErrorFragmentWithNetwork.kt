/*
 * Adds data loading to the base fragment. On every start it either asks the loader for more data
 * or shows content at once, and it destroys the loader when the view goes away.
 */
package com.velronor.merchant.shared.view

import com.velronor.merchant.shared.DataLoader
import com.velronor.merchant.shared.LoaderUi

abstract class GenericContentProgressErrorFragmentWithNetwork<T> : GenericContentProgressErrorFragment(), LoaderUi {

    abstract fun getDataLoader(): DataLoader<T>

    abstract fun shouldLoadDataAtStart(): Boolean

    override fun onStart() {
        super.onStart()
        if (shouldLoadDataAtStart()) {
            getDataLoader().loadMoreData()
        } else {
            showSuccessView()
        }
    }

    override fun onDestroyView() {
        // The loader is destroyed before the superclass tears down the view.
        getDataLoader().destroy()
        super.onDestroyView()
    }

    override fun showSuccessView() {
        showContentView()
    }
}
