/*
 * Redemption error with no data, produced by VoucherError.VoucherPovNotViewed.asException.
 */
package com.velronor.merchant.domain.errors

class VoucherPovNotViewedException : RedemptionException()
