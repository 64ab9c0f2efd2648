/*
 * Redemption error with no data, produced by VoucherError.VoucherExpired.asException.
 */
package com.velronor.merchant.domain.errors

class VoucherExpiredException : RedemptionException()
