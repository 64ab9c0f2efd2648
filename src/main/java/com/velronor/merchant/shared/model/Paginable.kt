package com.velronor.merchant.shared.model

/**
 * Used for list-like structures that have pagination
 * information to add to the list.
 */
interface Paginable<T> : Iterable<T> {
    val pageInfo: PaginationInfo
}
