/*
 * Stores a click count together with its per-channel and per-page-view breakdown lists in final
 * fields, and gives them value semantics: equals compares all three, hashCode mixes all three, and
 * toString prints them. Instances are made through the nested Builder. Its build checks that every
 * property was set, then calls the concrete AutoValue_ClickImpressionsCollected constructor, which
 * passes the values on to the constructor here.
 */
package com.velronor.merchant.impactreport.models;

import java.util.List;
import java.util.Objects;

abstract class $AutoValue_ClickImpressionsCollected extends ClickImpressionsCollected {

  private final int count;
  private final List<? extends ClickImpressionsOfChannel> clicksPerChannel;
  private final List<ClickImpressionsOfPageViews> clicksPerPageView;

  /**
   * Both lists must be non-null and fail fast with a NullPointerException naming the argument.
   * Count has no range check, so zero or negative values are stored as given.
   */
  $AutoValue_ClickImpressionsCollected(
      int count,
      List<? extends ClickImpressionsOfChannel> clicksPerChannel,
      List<ClickImpressionsOfPageViews> clicksPerPageView) {
    this.count = count;
    Objects.requireNonNull(clicksPerChannel, "Null clicksPerChannel");
    this.clicksPerChannel = clicksPerChannel;
    Objects.requireNonNull(clicksPerPageView, "Null clicksPerPageView");
    this.clicksPerPageView = clicksPerPageView;
  }

  @Override
  public int getCount() {
    return count;
  }

  @Override
  public List<? extends ClickImpressionsOfChannel> getClicksPerChannel() {
    return clicksPerChannel;
  }

  @Override
  public List<ClickImpressionsOfPageViews> getClicksPerPageView() {
    return clicksPerPageView;
  }

  @Override
  public String toString() {
    return "ClickImpressionsCollected{"
        + "count=" + count + ", "
        + "clicksPerChannel=" + clicksPerChannel + ", "
        + "clicksPerPageView=" + clicksPerPageView
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ClickImpressionsCollected) {
      ClickImpressionsCollected that = (ClickImpressionsCollected) o;
      // Compares against any ClickImpressionsCollected through its getters, not only this class,
      // so another subclass with the same count and equal lists counts as equal. List equality is
      // element by element, in order.
      return (this.count == that.getCount())
           && (this.clicksPerChannel.equals(that.getClicksPerChannel()))
           && (this.clicksPerPageView.equals(that.getClicksPerPageView()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and XOR-ing its hash, with overflow
    // wrapping in int arithmetic. For count 5 the first step gives 1000003 ^ 5 = 1000006 before
    // the next multiply.
    int h = 1;
    h *= 1000003;
    h ^= this.count;
    h *= 1000003;
    h ^= this.clicksPerChannel.hashCode();
    h *= 1000003;
    h ^= this.clicksPerPageView.hashCode();
    return h;
  }

  static final class Builder extends ClickImpressionsCollected.Builder {
    /**
     * Boxed so that an unset count stays null and can be told apart from an explicit 0.
     */
    private Integer count;
    private List<? extends ClickImpressionsOfChannel> clicksPerChannel;
    private List<ClickImpressionsOfPageViews> clicksPerPageView;
    Builder() {
    }
    @Override
    public ClickImpressionsCollected.Builder count(int count) {
      this.count = count;
      return this;
    }
    @Override
    public ClickImpressionsCollected.Builder clicksPerChannel(List<? extends ClickImpressionsOfChannel> clicksPerChannel) {
      this.clicksPerChannel = clicksPerChannel;
      return this;
    }
    @Override
    public ClickImpressionsCollected.Builder clicksPerPageView(List<ClickImpressionsOfPageViews> clicksPerPageView) {
      this.clicksPerPageView = clicksPerPageView;
      return this;
    }
    @Override
    public ClickImpressionsCollected build() {
      // Gathers the name of each unset property so that one exception reports all of them. With
      // only count set, the message ends in " clicksPerChannel clicksPerPageView".
      String missing = "";
      if (this.count == null) {
        missing += " count";
      }
      if (this.clicksPerChannel == null) {
        missing += " clicksPerChannel";
      }
      if (this.clicksPerPageView == null) {
        missing += " clicksPerPageView";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ClickImpressionsCollected(
          this.count,
          this.clicksPerChannel,
          this.clicksPerPageView);
    }
  }

}
