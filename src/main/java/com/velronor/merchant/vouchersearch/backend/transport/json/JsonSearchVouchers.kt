package com.velronor.merchant.vouchersearch.backend.transport.json

import com.velronor.merchant.backend.jsonmodels.JsonNetworkModelWithPagination
import com.velronor.merchant.vouchersearch.model.SearchVouchers

class JsonSearchVouchers : JsonNetworkModelWithPagination<SearchVouchers>() {
    private val vouchers: List<JsonSearchVoucher> = emptyList()

    /**
     * Conversion stops at the first voucher whose asModel throws, so one bad entry fails the whole
     * page.
     */
    override fun asModel() = SearchVouchers(
        vouchers = vouchers.map { it.asModel() },
        paginationInfo = getPaginationInfo()
    )
}
