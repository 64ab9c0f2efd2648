/*
 * Immutable value for one payment line: whether it was paid to the merchant, a reason code, a
 * payment number, a unit count, a percentage and two Money amounts. The object fields must be
 * non-null, equality and hashing use all seven fields, and toString lists them in declaration
 * order. It is abstract; AutoValue_PaymentItem extends it with Parcel support.
 */
package com.velronor.merchant.paymentsummary.model;

import com.velronor.merchant.domain.models.Money;

import java.math.BigDecimal;

abstract class $AutoValue_PaymentItem extends PaymentItem {

  private final boolean paidToMerchant;

  private final String reasonCode;

  private final String paymentNumber;

  private final int unitCount;

  private final BigDecimal percentage;

  private final Money amount;

  private final Money averageMerchantTake;

  $AutoValue_PaymentItem(
      boolean paidToMerchant,
      String reasonCode,
      String paymentNumber,
      int unitCount,
      BigDecimal percentage,
      Money amount,
      Money averageMerchantTake) {
    // The primitive fields, paidToMerchant and unitCount, get no null check; only the object
    // arguments are checked, in argument order.
    this.paidToMerchant = paidToMerchant;
    if (reasonCode == null) {
      throw new NullPointerException("Null reasonCode");
    }
    this.reasonCode = reasonCode;
    if (paymentNumber == null) {
      throw new NullPointerException("Null paymentNumber");
    }
    this.paymentNumber = paymentNumber;
    this.unitCount = unitCount;
    if (percentage == null) {
      throw new NullPointerException("Null percentage");
    }
    this.percentage = percentage;
    if (amount == null) {
      throw new NullPointerException("Null amount");
    }
    this.amount = amount;
    if (averageMerchantTake == null) {
      throw new NullPointerException("Null averageMerchantTake");
    }
    this.averageMerchantTake = averageMerchantTake;
  }

  @Override
  public boolean isPaidToMerchant() {
    return paidToMerchant;
  }

  @Override
  public String getReasonCode() {
    return reasonCode;
  }

  @Override
  public String getPaymentNumber() {
    return paymentNumber;
  }

  @Override
  public int getUnitCount() {
    return unitCount;
  }

  @Override
  public BigDecimal getPercentage() {
    return percentage;
  }

  @Override
  public Money getAmount() {
    return amount;
  }

  @Override
  public Money getAverageMerchantTake() {
    return averageMerchantTake;
  }

  @Override
  public String toString() {
    return "PaymentItem{"
        + "paidToMerchant=" + paidToMerchant + ", "
        + "reasonCode=" + reasonCode + ", "
        + "paymentNumber=" + paymentNumber + ", "
        + "unitCount=" + unitCount + ", "
        + "percentage=" + percentage + ", "
        + "amount=" + amount + ", "
        + "averageMerchantTake=" + averageMerchantTake
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PaymentItem) {
      PaymentItem that = (PaymentItem) o;
      // percentage uses BigDecimal.equals, which compares scale as well as value. So 1.0 and 1.00
      // are unequal here, while getPercentage().compareTo would treat them as equal.
      return (this.paidToMerchant == that.isPaidToMerchant())
           && (this.reasonCode.equals(that.getReasonCode()))
           && (this.paymentNumber.equals(that.getPaymentNumber()))
           && (this.unitCount == that.getUnitCount())
           && (this.percentage.equals(that.getPercentage()))
           && (this.amount.equals(that.getAmount()))
           && (this.averageMerchantTake.equals(that.getAverageMerchantTake()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Starts from 1 and, for each field, multiplies by 1000003 and then XORs in that field's hash,
    // so field order matters and int overflow wraps.
    h *= 1000003;
    // Uses 1231 for true and 1237 for false, the same values as Boolean.hashCode.
    h ^= paidToMerchant ? 1231 : 1237;
    h *= 1000003;
    h ^= reasonCode.hashCode();
    h *= 1000003;
    h ^= paymentNumber.hashCode();
    h *= 1000003;
    // The int is XORed in as it is: for unitCount 3 the step is h ^= 3.
    h ^= unitCount;
    h *= 1000003;
    h ^= percentage.hashCode();
    h *= 1000003;
    h ^= amount.hashCode();
    h *= 1000003;
    h ^= averageMerchantTake.hashCode();
    return h;
  }

  /**
   * An empty subclass of PaymentItem.Builder with nothing to set or build.
   */
  static final class Builder extends PaymentItem.Builder {}

}
