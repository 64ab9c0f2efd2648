/*
 * Lists eleven validation outcomes, with REDEEMABLE first and CODE_DOES_NOT_EXIST placed before
 * DUPLICATE_CODE.
 */
package com.velronor.merchant.backend.transport.global;

public enum EnumValidationStatus {

  REDEEMABLE,
  ALREADY_REDEEMED,
  CODE_DOES_NOT_EXIST,
  DUPLICATE_CODE,
  PAYMENT_REFUSED,
  PAYMENT_EXPIRED,
  WAITING_FOR_PAYMENT,
  SUSPENDED,
  PAYMENT_REFUNDED,
  EXPIRED,
  UNKNOWN;

}
