/*
 * Immutable value holding an option's id, its payment items, title and launch date. Every field
 * must be non-null, equality and hashing use all four fields, and toString lists them in
 * declaration order. It is abstract; AutoValue_OptionPayment extends it with Parcel support.
 */
package com.velronor.merchant.paymentsummary.model;

import java.util.Date;
import java.util.List;

abstract class $AutoValue_OptionPayment extends OptionPayment {

  private final String optionId;

  private final List<PaymentItem> items;

  private final String title;

  private final Date launchDate;

  $AutoValue_OptionPayment(
      String optionId,
      List<PaymentItem> items,
      String title,
      Date launchDate) {
    // Checks run in argument order, so with several nulls the exception names the first one.
    if (optionId == null) {
      throw new NullPointerException("Null optionId");
    }
    this.optionId = optionId;
    if (items == null) {
      throw new NullPointerException("Null items");
    }
    this.items = items;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (launchDate == null) {
      throw new NullPointerException("Null launchDate");
    }
    this.launchDate = launchDate;
  }

  @Override
  public String getOptionId() {
    return optionId;
  }

  @Override
  public List<PaymentItem> getItems() {
    return items;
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
  public String toString() {
    return "OptionPayment{"
        + "optionId=" + optionId + ", "
        + "items=" + items + ", "
        + "title=" + title + ", "
        + "launchDate=" + launchDate
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any OptionPayment is compared through its getters, so items is compared with List.equals,
    // element by element and in order.
    if (o instanceof OptionPayment) {
      OptionPayment that = (OptionPayment) o;
      return (this.optionId.equals(that.getOptionId()))
           && (this.items.equals(that.getItems()))
           && (this.title.equals(that.getTitle()))
           && (this.launchDate.equals(that.getLaunchDate()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Starts from 1 and, for each field, multiplies by 1000003 and then XORs in the field's hash.
    // For two fields a and b this gives ((1*1000003)^a)*1000003^b, with int overflow wrapping.
    // Because the multiply comes before each XOR, field order matters.
    h *= 1000003;
    h ^= optionId.hashCode();
    h *= 1000003;
    h ^= items.hashCode();
    h *= 1000003;
    h ^= title.hashCode();
    h *= 1000003;
    h ^= launchDate.hashCode();
    return h;
  }

  /**
   * An empty subclass of OptionPayment.Builder with nothing to set or build.
   */
  static final class Builder extends OptionPayment.Builder {}

}
