/*
 * Closed set of two singleton values, MANUAL and SCAN, so a when over them needs no else branch.
 */
package com.velronor.merchant.redeem.tablet

sealed class VoucherRequestCodes {
    object MANUAL: VoucherRequestCodes()
    object SCAN: VoucherRequestCodes()
}
