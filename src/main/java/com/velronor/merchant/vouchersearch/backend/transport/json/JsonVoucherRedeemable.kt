/*
 * Holds seven independent boolean flags about whether a voucher can be redeemed. Each flag
 * defaults to false, so an instance built without arguments has every flag unset.
 */
package com.velronor.merchant.vouchersearch.backend.transport.json

data class JsonVoucherRedeemable(val isRedeemable: Boolean = false,
                                 val redeemed: Boolean = false,
                                 val unfulfilled: Boolean = false,
                                 val paymentCancelled: Boolean = false,
                                 val refunded: Boolean = false,
                                 val reserved: Boolean = false,
                                 val povNotViewed: Boolean = false
)
