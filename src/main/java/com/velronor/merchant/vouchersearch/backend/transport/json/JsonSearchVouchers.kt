/*
 * Wraps a page of search results, mapping each voucher through its own asModel and attaching the
 * inherited pagination info.
 */
package com.velronor.merchant.vouchersearch.backend.transport.json

import com.velronor.merchant.backend.jsonmodels.JsonNetworkModelWithPagination
import com.velronor.merchant.vouchersearch.model.SearchVouchers

internal class JsonSearchVouchers : JsonNetworkModelWithPagination<SearchVouchers>() {
    /**
     * Defaults to empty, so a page with no vouchers yields an empty list.
     */
    private val vouchers: List<JsonSearchVoucher> = emptyList()

    override fun asModel() = SearchVouchers(
        list = vouchers.map { it.asModel() },
        pageInfo = getPaginationInfo()
    )
}
