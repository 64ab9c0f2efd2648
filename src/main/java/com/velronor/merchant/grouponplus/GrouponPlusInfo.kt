/*
 * Declares a read-only flag saying whether voucher integration is shown.
 */
package com.velronor.merchant.grouponplus

interface GrouponPlusInfo {
  val showVoucherIntegration: Boolean
}
