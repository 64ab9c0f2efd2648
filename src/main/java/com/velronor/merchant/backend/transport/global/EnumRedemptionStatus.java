/*
 * Lists eleven redemption outcomes, with the same names as EnumValidationStatus except that
 * SUCCESSFULLY_REDEEMED replaces REDEEMABLE.
 */
package com.velronor.merchant.backend.transport.global;

public enum EnumRedemptionStatus {
  SUCCESSFULLY_REDEEMED,
  ALREADY_REDEEMED,
  DUPLICATE_CODE,
  PAYMENT_REFUSED,
  CODE_DOES_NOT_EXIST,
  PAYMENT_EXPIRED,
  WAITING_FOR_PAYMENT,
  SUSPENDED,
  PAYMENT_REFUNDED,
  EXPIRED,
  UNKNOWN;
}
