/*
 * Redemption error with no data, produced by VoucherError.VoucherUnknown.asException.
 */
package com.velronor.merchant.domain.errors

class VoucherUnknownException : RedemptionException()
