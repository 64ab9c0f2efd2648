/*
 * Immutable value holding a deal's id, title, launch date and option payments. Every field must be
 * non-null, equality and hashing use all four fields, and toString lists them in declaration
 * order. It is abstract; AutoValue_DealPayment extends it with Parcel support.
 */
package com.velronor.merchant.paymentsummary.model;

import java.util.Date;
import java.util.List;

abstract class $AutoValue_DealPayment extends DealPayment {

  private final String dealId;

  private final String title;

  private final Date launchDate;

  private final List<OptionPayment> options;

  $AutoValue_DealPayment(
      String dealId,
      String title,
      Date launchDate,
      List<OptionPayment> options) {
    // Checks run in argument order, so with several nulls the exception names the first one.
    if (dealId == null) {
      throw new NullPointerException("Null dealId");
    }
    this.dealId = dealId;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (launchDate == null) {
      throw new NullPointerException("Null launchDate");
    }
    this.launchDate = launchDate;
    if (options == null) {
      throw new NullPointerException("Null options");
    }
    this.options = options;
  }

  @Override
  public String getDealId() {
    return dealId;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public Date getLaunchDate() {
    return launchDate;
  }

  @Override
  public List<OptionPayment> getOptions() {
    return options;
  }

  @Override
  public String toString() {
    return "DealPayment{"
        + "dealId=" + dealId + ", "
        + "title=" + title + ", "
        + "launchDate=" + launchDate + ", "
        + "options=" + options
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any DealPayment is compared through its getters, not only instances of this class.
    if (o instanceof DealPayment) {
      DealPayment that = (DealPayment) o;
      return (this.dealId.equals(that.getDealId()))
           && (this.title.equals(that.getTitle()))
           && (this.launchDate.equals(that.getLaunchDate()))
           && (this.options.equals(that.getOptions()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Starts from 1 and, for each field, multiplies by 1000003 and then XORs in the field's hash.
    // For two fields a and b this gives ((1*1000003)^a)*1000003^b, with int overflow wrapping.
    // Because the multiply comes before each XOR, swapping two field values usually changes the
    // result.
    h *= 1000003;
    h ^= dealId.hashCode();
    h *= 1000003;
    h ^= title.hashCode();
    h *= 1000003;
    h ^= launchDate.hashCode();
    h *= 1000003;
    h ^= options.hashCode();
    return h;
  }

  /**
   * An empty subclass of DealPayment.Builder with nothing to set or build.
   */
  static final class Builder extends DealPayment.Builder {}

}
