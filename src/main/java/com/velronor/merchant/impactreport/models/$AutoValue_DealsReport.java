/*
 * Groups a list of DealReport values under the Deal they belong to, both in final fields, with
 * equals, hashCode and toString over the pair. The nested Builder must receive both values before
 * build constructs AutoValue_DealsReport.
 */
package com.velronor.merchant.impactreport.models;

import com.velronor.merchant.domain.models.Deal;

import java.util.List;
import java.util.Objects;

abstract class $AutoValue_DealsReport extends DealsReport {

  private final List<DealReport> reports;
  private final Deal deal;

  $AutoValue_DealsReport(
      List<DealReport> reports,
      Deal deal) {
    // A null reports list or deal fails here with a NullPointerException naming the field; an
    // empty reports list is allowed.
    Objects.requireNonNull(reports, "Null reports");
    this.reports = reports;
    Objects.requireNonNull(deal, "Null deal");
    this.deal = deal;
  }

  @Override
  public List<DealReport> getReports() {
    return reports;
  }

  @Override
  public Deal getDeal() {
    return deal;
  }

  @Override
  public String toString() {
    return "DealsReport{"
        + "reports=" + reports + ", "
        + "deal=" + deal
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DealsReport) {
      DealsReport that = (DealsReport) o;
      // Equal only when the report lists match element by element, in order, and the deals are
      // equal.
      return (this.reports.equals(that.getReports()))
           && (this.deal.equals(that.getDeal()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With only two fields the hash is ((1 * 1000003) ^ reports hash) * 1000003 ^ deal hash,
    // wrapping on int overflow.
    int h = 1;
    h *= 1000003;
    h ^= this.reports.hashCode();
    h *= 1000003;
    h ^= this.deal.hashCode();
    return h;
  }

  static final class Builder extends DealsReport.Builder {
    private List<DealReport> reports;
    private Deal deal;
    Builder() {
    }
    @Override
    public DealsReport.Builder reports(List<DealReport> reports) {
      this.reports = reports;
      return this;
    }
    @Override
    public DealsReport.Builder deal(Deal deal) {
      this.deal = deal;
      return this;
    }
    @Override
    public DealsReport build() {
      // With nothing set, the message reads "Missing required properties: reports deal".
      String missing = "";
      if (this.reports == null) {
        missing += " reports";
      }
      if (this.deal == null) {
        missing += " deal";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_DealsReport(
          this.reports,
          this.deal);
    }
  }

}
