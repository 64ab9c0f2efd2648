/*
 * Redemption error with no data, produced by VoucherError.RefundedVoucher.asException.
 */
package com.velronor.merchant.domain.errors

class RefundedVoucherException : RedemptionException()
