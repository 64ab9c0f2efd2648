/*
 * Redemption error with no data, produced by VoucherError.RejectedVoucher.asException.
 */
package com.velronor.merchant.domain.errors

class RejectedVoucherException : RedemptionException()
