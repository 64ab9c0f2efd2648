/*
 * Paginated, iterable list of search vouchers. The input list is copied into a private ArrayList,
 * so later changes to the caller's list do not show through.
 */
package com.velronor.merchant.vouchersearch.model

import com.velronor.merchant.shared.model.Paginable
import com.velronor.merchant.shared.model.PaginationInfo

class SearchVouchers(list: List<SearchVoucher>,
                     override val pageInfo: PaginationInfo): Paginable<SearchVoucher> {
    private constructor() : this(emptyList(), PaginationInfo.NO_PAGINATION)

    private val vouchers = ArrayList(list)

    override fun iterator(): Iterator<SearchVoucher> = vouchers.iterator()
    /**
     * Compares the vouchers in order only and ignores pageInfo.
     */
    override fun equals(other: Any?): Boolean = other is SearchVouchers && other.vouchers == vouchers
    override fun hashCode(): Int = vouchers.size

    companion object {
        val NONE = SearchVouchers()
    }
}
