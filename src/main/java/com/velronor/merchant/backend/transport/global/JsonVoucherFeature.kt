/*
 * Holds two nullable voucher capability flags, both initialised to null.
 */
package com.velronor.merchant.backend.transport.global

class JsonVoucherFeature() {
  val supportsOverspend: Boolean? = null
  val supportsRedemption: Boolean? = null
}
