/*
 * Enumerates nine voucher states, from expired or refunded through valid and not viewed to
 * UNKNOWN.
 */
package com.velronor.merchant.voucher

enum class Status {
    EXPIRED,
    EXPIRED_BUT_REDEEMABLE,
    REFUNDED,
    REDEEMED,
    REJECTED,
    PENDING,
    VALID,
    NOT_VIEWED,
    UNKNOWN
}
