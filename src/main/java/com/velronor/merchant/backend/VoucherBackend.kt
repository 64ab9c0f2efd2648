package com.velronor.merchant.backend

import com.velronor.merchant.domain.errors.DuplicateCodeException
import com.velronor.merchant.domain.models.Deal
import com.velronor.merchant.domain.models.NamedVoucherCodes
import com.velronor.merchant.domain.models.VoucherCodes
import com.petertackage.kotlinoptions.Option
import io.reactivex.Single
import java.util.Date

/**
 * Backend functions to search for a voucher by name, and validate a voucher against a specific date
 */
interface VoucherBackend {

    /**
     * Validates a voucher against the given date.
     */
    @Throws(DuplicateCodeException::class)
    fun validateVoucher(voucherCodes: VoucherCodes, startDay: Date): Single<Option<Deal>>

    /**
     * Search for vouchers by user name.
     */
    fun searchVoucherListByName(userName: String): Single<List<NamedVoucherCodes>>
}
