/*
 * Narrows NetworkListDataLoader to Paginable result types and adds no behaviour of its own.
 */
package com.velronor.merchant.shared

import android.os.Parcelable

import com.velronor.merchant.shared.model.Paginable

abstract class NetworkListDataLoaderWithPagination<T : Parcelable, M : Paginable<T>> :
    NetworkListDataLoader<T, M>()
