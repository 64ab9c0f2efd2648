/*
 * Makes PaymentItem Parcelable. writeToParcel writes all seven fields with writeValue in
 * declaration order, and CREATOR rebuilds an object through the private Parcel constructor, which
 * reads them back in that order and passes them to the public constructor, so the null checks run
 * again. Money has to be a type writeValue supports, since it is written the same way as the
 * others.
 */
package com.velronor.merchant.paymentsummary.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.velronor.merchant.domain.models.Money;

import java.math.BigDecimal;

final class AutoValue_PaymentItem extends $AutoValue_PaymentItem {

  public AutoValue_PaymentItem(
      boolean paidToMerchant,
      String reasonCode,
      String paymentNumber,
      int unitCount,
      BigDecimal percentage,
      Money amount,
      Money averageMerchantTake) {
    super(paidToMerchant, reasonCode, paymentNumber, unitCount, percentage, amount, averageMerchantTake);
  }

  /**
   * This class's loader is passed to readValue so that app types such as Money can be restored.
   */
  private static final ClassLoader CL = AutoValue_PaymentItem.class.getClassLoader();

  public static final Parcelable.Creator<AutoValue_PaymentItem> CREATOR = new Parcelable.Creator<AutoValue_PaymentItem>() {

    @Override
    public AutoValue_PaymentItem createFromParcel(Parcel in) {
      return new AutoValue_PaymentItem(in);
    }

    @Override
    public AutoValue_PaymentItem[] newArray(int size) {
      return new AutoValue_PaymentItem[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The boolean and the int are boxed to Boolean and Integer by writeValue.
    dest.writeValue(isPaidToMerchant());
    dest.writeValue(getReasonCode());
    dest.writeValue(getPaymentNumber());
    dest.writeValue(getUnitCount());
    dest.writeValue(getPercentage());
    dest.writeValue(getAmount());
    dest.writeValue(getAverageMerchantTake());
  }

  @Override
  public int describeContents() {
    // Zero means the parcelled data contains no file descriptors.
    return 0;
  }

  private AutoValue_PaymentItem(Parcel in) {
    // The (boolean) and (int) casts unbox the Boolean and Integer read back; a null there would
    // throw NullPointerException. Read order must match writeToParcel.
    this(
        (boolean) in.readValue(CL),
        (String) in.readValue(CL),
        (String) in.readValue(CL),
        (int) in.readValue(CL),
        (BigDecimal) in.readValue(CL),
        (Money) in.readValue(CL),
        (Money) in.readValue(CL)
        );
  }
}
