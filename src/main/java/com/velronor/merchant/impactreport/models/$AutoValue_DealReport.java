/*
 * Describes one deal report as a validity flag, the ReportTime it is aggregated over and a list of
 * VisitableQuantity items, kept in final fields. equals, hashCode and toString cover all three.
 * The nested Builder requires each of them, including valid, before it constructs
 * AutoValue_DealReport. isValid stays protected, so only this package and subclasses can read the
 * flag, yet it still takes part in equality and in toString output.
 */
package com.velronor.merchant.impactreport.models;

import com.velronor.merchant.impactreport.reports.VisitableQuantity;

import java.util.List;
import java.util.Objects;

abstract class $AutoValue_DealReport extends DealReport {

  private final boolean valid;
  private final ReportTime aggregatedTime;
  private final List<? extends VisitableQuantity> items;

  /**
   * aggregatedTime and items are checked for null; valid is a primitive and needs no check.
   */
  $AutoValue_DealReport(
      boolean valid,
      ReportTime aggregatedTime,
      List<? extends VisitableQuantity> items) {
    this.valid = valid;
    Objects.requireNonNull(aggregatedTime, "Null aggregatedTime");
    this.aggregatedTime = aggregatedTime;
    Objects.requireNonNull(items, "Null items");
    this.items = items;
  }

  @Override
  protected boolean isValid() {
    return valid;
  }

  @Override
  public ReportTime getAggregatedTime() {
    return aggregatedTime;
  }

  @Override
  public List<? extends VisitableQuantity> getItems() {
    return items;
  }

  @Override
  public String toString() {
    return "DealReport{"
        + "valid=" + valid + ", "
        + "aggregatedTime=" + aggregatedTime + ", "
        + "items=" + items
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DealReport) {
      DealReport that = (DealReport) o;
      // Reads the other report's flag through isValid, which is reachable here because this class
      // shares the package with DealReport.
      return (this.valid == that.isValid())
           && (this.aggregatedTime.equals(that.getAggregatedTime()))
           && (this.items.equals(that.getItems()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A boolean adds 1231 for true and 1237 for false, the same values Boolean.hashCode uses, so
    // otherwise identical true and false reports hash differently.
    h ^= this.valid ? 1231 : 1237;
    h *= 1000003;
    h ^= this.aggregatedTime.hashCode();
    h *= 1000003;
    h ^= this.items.hashCode();
    return h;
  }

  static final class Builder extends DealReport.Builder {
    /**
     * A boxed Boolean, so that build can tell an unset flag from false.
     */
    private Boolean valid;
    private ReportTime aggregatedTime;
    private List<? extends VisitableQuantity> items;
    Builder() {
    }
    @Override
    public DealReport.Builder valid(boolean valid) {
      this.valid = valid;
      return this;
    }
    @Override
    public DealReport.Builder aggregatedTime(ReportTime aggregatedTime) {
      this.aggregatedTime = aggregatedTime;
      return this;
    }
    @Override
    public DealReport.Builder items(List<? extends VisitableQuantity> items) {
      this.items = items;
      return this;
    }
    @Override
    public DealReport build() {
      // valid must be set explicitly even when false; leaving it out yields "Missing required
      // properties: valid".
      String missing = "";
      if (this.valid == null) {
        missing += " valid";
      }
      if (this.aggregatedTime == null) {
        missing += " aggregatedTime";
      }
      if (this.items == null) {
        missing += " items";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_DealReport(
          this.valid,
          this.aggregatedTime,
          this.items);
    }
  }

}
