/*
 * Pairs a view count with the Platform it was counted on, in final fields, and gives the pair
 * value semantics through equals, hashCode and toString. The nested Builder gathers both values,
 * and build throws IllegalStateException naming any unset one before creating
 * AutoValue_ViewImpressionsOfPlatform. These pairs are the element type of the perPlatform lists
 * held by the view-collected and page-view types.
 */
package com.velronor.merchant.impactreport.models;

import java.util.Objects;

abstract class $AutoValue_ViewImpressionsOfPlatform extends ViewImpressionsOfPlatform {

  private final int count;
  private final Platform platform;

  $AutoValue_ViewImpressionsOfPlatform(
      int count,
      Platform platform) {
    this.count = count;
    // Platform must be non-null; count is stored as given, with no range check.
    Objects.requireNonNull(platform, "Null platform");
    this.platform = platform;
  }

  @Override
  public int getCount() {
    return count;
  }

  @Override
  public Platform getPlatform() {
    return platform;
  }

  @Override
  public String toString() {
    return "ViewImpressionsOfPlatform{"
        + "count=" + count + ", "
        + "platform=" + platform
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ViewImpressionsOfPlatform) {
      ViewImpressionsOfPlatform that = (ViewImpressionsOfPlatform) o;
      // Equality needs the same count and an equal Platform, read through the other object's
      // getters.
      return (this.count == that.getCount())
           && (this.platform.equals(that.getPlatform()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.count;
    h *= 1000003;
    h ^= this.platform.hashCode();
    return h;
  }

  static final class Builder extends ViewImpressionsOfPlatform.Builder {
    /**
     * Stays null until count(int) is called, so build can spot it.
     */
    private Integer count;
    private Platform platform;
    Builder() {
    }
    @Override
    public ViewImpressionsOfPlatform.Builder count(int count) {
      this.count = count;
      return this;
    }
    @Override
    public ViewImpressionsOfPlatform.Builder platform(Platform platform) {
      this.platform = platform;
      return this;
    }
    @Override
    public ViewImpressionsOfPlatform build() {
      // With neither set, the message is "Missing required properties: count platform".
      String missing = "";
      if (this.count == null) {
        missing += " count";
      }
      if (this.platform == null) {
        missing += " platform";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ViewImpressionsOfPlatform(
          this.count,
          this.platform);
    }
  }

}
