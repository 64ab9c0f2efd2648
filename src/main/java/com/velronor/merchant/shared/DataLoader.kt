/*
 * Lets adapters request the next page of items and end loading.
 */
package com.velronor.merchant.shared

interface DataLoader<M> {
    fun loadMoreData()
    fun destroy()
}
