/*
 * Holds a click count for one PageView along with a per-platform list of view impressions, all in
 * final fields, and gives equals, hashCode and toString over the three. The nested Builder stores
 * each value as it is set. Its build throws IllegalStateException listing any unset one, otherwise
 * it constructs AutoValue_ClickImpressionsOfPageViews. The constructor here also checks pageView
 * and perPlatform for null, so instances built by the subclass without the Builder are held to the
 * same rule.
 */
package com.velronor.merchant.impactreport.models;

import java.util.List;
import java.util.Objects;

abstract class $AutoValue_ClickImpressionsOfPageViews extends ClickImpressionsOfPageViews {

  private final int count;
  private final PageView pageView;
  private final List<? extends ViewImpressionsOfPlatform> perPlatform;

  /**
   * pageView and perPlatform must be non-null; an empty perPlatform list is accepted.
   */
  $AutoValue_ClickImpressionsOfPageViews(
      int count,
      PageView pageView,
      List<? extends ViewImpressionsOfPlatform> perPlatform) {
    this.count = count;
    Objects.requireNonNull(pageView, "Null pageView");
    this.pageView = pageView;
    Objects.requireNonNull(perPlatform, "Null perPlatform");
    this.perPlatform = perPlatform;
  }

  @Override
  public int getCount() {
    return count;
  }

  @Override
  public PageView getPageView() {
    return pageView;
  }

  @Override
  public List<? extends ViewImpressionsOfPlatform> getPerPlatform() {
    return perPlatform;
  }

  @Override
  public String toString() {
    return "ClickImpressionsOfPageViews{"
        + "count=" + count + ", "
        + "pageView=" + pageView + ", "
        + "perPlatform=" + perPlatform
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ClickImpressionsOfPageViews) {
      ClickImpressionsOfPageViews that = (ClickImpressionsOfPageViews) o;
      // Count is compared first as an int, so a count mismatch ends the check before the PageView
      // or list equals runs.
      return (this.count == that.getCount())
           && (this.pageView.equals(that.getPageView()))
           && (this.perPlatform.equals(that.getPerPlatform()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Three rounds of multiply by 1000003 then XOR, one per field in declaration order; changing
    // the order of these steps changes every hash.
    int h = 1;
    h *= 1000003;
    h ^= this.count;
    h *= 1000003;
    h ^= this.pageView.hashCode();
    h *= 1000003;
    h ^= this.perPlatform.hashCode();
    return h;
  }

  static final class Builder extends ClickImpressionsOfPageViews.Builder {
    /**
     * Null until count(int) is called, which lets build report it as missing.
     */
    private Integer count;
    private PageView pageView;
    private List<? extends ViewImpressionsOfPlatform> perPlatform;
    Builder() {
    }
    @Override
    public ClickImpressionsOfPageViews.Builder count(int count) {
      this.count = count;
      return this;
    }
    @Override
    public ClickImpressionsOfPageViews.Builder pageView(PageView pageView) {
      this.pageView = pageView;
      return this;
    }
    @Override
    public ClickImpressionsOfPageViews.Builder perPlatform(List<? extends ViewImpressionsOfPlatform> perPlatform) {
      this.perPlatform = perPlatform;
      return this;
    }
    @Override
    public ClickImpressionsOfPageViews build() {
      // Each missing name is appended with a leading space, so with only pageView unset the
      // message is "Missing required properties: pageView".
      String missing = "";
      if (this.count == null) {
        missing += " count";
      }
      if (this.pageView == null) {
        missing += " pageView";
      }
      if (this.perPlatform == null) {
        missing += " perPlatform";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ClickImpressionsOfPageViews(
          this.count,
          this.pageView,
          this.perPlatform);
    }
  }

}
