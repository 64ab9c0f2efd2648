/*
 * Redemption error with no data, produced by VoucherError.PendingVoucher.asException.
 */
package com.velronor.merchant.domain.errors

class PendingVoucherException : RedemptionException()
