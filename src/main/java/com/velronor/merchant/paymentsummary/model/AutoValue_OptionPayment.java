/*
 * Makes OptionPayment Parcelable. writeToParcel writes id, items, title and launch date in that
 * order, and CREATOR rebuilds an object through the private Parcel constructor, which reads them
 * in the same order. The public constructor runs again, so its null checks also cover parcelled
 * data. Changing either order without the other casts values to the wrong types.
 */
package com.velronor.merchant.paymentsummary.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;

final class AutoValue_OptionPayment extends $AutoValue_OptionPayment {

  public AutoValue_OptionPayment(
      String optionId,
      List<PaymentItem> items,
      String title,
      Date launchDate) {
    super(optionId, items, title, launchDate);
  }

  /**
   * This class's loader is passed to readValue so that app classes inside the items list, such as
   * PaymentItem, can be restored.
   */
  private static final ClassLoader CL = AutoValue_OptionPayment.class.getClassLoader();

  public static final Parcelable.Creator<AutoValue_OptionPayment> CREATOR = new Parcelable.Creator<AutoValue_OptionPayment>() {

    @Override
    public AutoValue_OptionPayment createFromParcel(Parcel in) {
      return new AutoValue_OptionPayment(in);
    }

    @Override
    public AutoValue_OptionPayment[] newArray(int size) {
      return new AutoValue_OptionPayment[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(getOptionId());
    // The list is written element by element with writeValue, so each PaymentItem goes through its
    // own writeToParcel.
    dest.writeValue(getItems());
    dest.writeValue(getTitle());
    dest.writeValue(getLaunchDate());
  }

  @Override
  public int describeContents() {
    // Zero means the parcelled data contains no file descriptors.
    return 0;
  }

  private AutoValue_OptionPayment(Parcel in) {
    this(
        (String) in.readValue(CL),
        (List<PaymentItem>) in.readValue(CL),
        (String) in.readValue(CL),
        (Date) in.readValue(CL)
        );
  }
}
