/*
 * Makes DealPayment Parcelable. writeToParcel writes the four fields in one fixed order, and
 * CREATOR rebuilds an object through the private Parcel constructor, which reads them back in that
 * same order. The public constructor runs again, so the null checks apply to parcelled data too.
 * The write and read orders must stay in step, or values are cast to the wrong types.
 */
package com.velronor.merchant.paymentsummary.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;

final class AutoValue_DealPayment extends $AutoValue_DealPayment {

  public AutoValue_DealPayment(
      String dealId,
      String title,
      Date launchDate,
      List<OptionPayment> options) {
    super(dealId, title, launchDate, options);
  }

  /**
   * This class's loader is passed to readValue so that app classes nested in the data, such as the
   * OptionPayment entries of the list, can be restored.
   */
  private static final ClassLoader CL = AutoValue_DealPayment.class.getClassLoader();

  public static final Parcelable.Creator<AutoValue_DealPayment> CREATOR = new Parcelable.Creator<AutoValue_DealPayment>() {

    @Override
    public AutoValue_DealPayment createFromParcel(Parcel in) {
      return new AutoValue_DealPayment(in);
    }

    @Override
    public AutoValue_DealPayment[] newArray(int size) {
      return new AutoValue_DealPayment[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(getDealId());
    dest.writeValue(getTitle());
    dest.writeValue(getLaunchDate());
    // writeValue writes a List one element at a time; reading gives back a new list rather than
    // the original instance.
    dest.writeValue(getOptions());
  }

  @Override
  public int describeContents() {
    // Zero means the parcelled data contains no file descriptors.
    return 0;
  }

  private AutoValue_DealPayment(Parcel in) {
    // The reads follow the order of writeToParcel: id, title, launch date, options.
    this(
        (String) in.readValue(CL),
        (String) in.readValue(CL),
        (Date) in.readValue(CL),
        (List<OptionPayment>) in.readValue(CL)
        );
  }
}
