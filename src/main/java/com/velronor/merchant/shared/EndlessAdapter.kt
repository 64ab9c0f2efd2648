/*
 * Base RecyclerView adapter that pages automatically: binding the last row asks the DataLoader for
 * more items, which subclasses append with addAll. A subclass must assign both lateinit fields
 * before binding or saving state.
 */
package com.velronor.merchant.shared

import android.os.Bundle
import android.os.Parcelable

import androidx.recyclerview.widget.RecyclerView

abstract class EndlessAdapter<M : Parcelable, VH : GenericViewHolder<M>> : RecyclerView.Adapter<VH>() {

    protected lateinit var dataLoader: DataLoader<M>
    protected lateinit var itemList: ArrayList<M>

    open fun saveState(outState: Bundle) {
        outState.putParcelableArrayList(ITEM_LIST, itemList)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(itemList[position])
        // Fires on every bind of the final row, e.g. with 20 items on binding position 19, so
        // rebinding that row requests again.
        if (position == itemList.size - 1) dataLoader.loadMoreData()
    }

    override fun getItemCount() = itemList.size

    fun addAll(newItems: Iterable<M>) {
        itemList.addAll(newItems)
    }

    companion object {

        private const val NO_POSITION = -1
        var ITEM_LIST = "ITEM_LIST"
    }
}
