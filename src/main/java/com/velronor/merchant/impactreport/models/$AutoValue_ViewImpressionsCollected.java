/*
 * Keeps a total view count and its per-platform breakdown list in final fields, and gives them
 * value equality, hashing and a readable toString. The nested Builder holds the two values until
 * build confirms both were set, then creates AutoValue_ViewImpressionsCollected. No code here ties
 * count to the per-platform counts, so the total is stored as given, independent of the list.
 */
package com.velronor.merchant.impactreport.models;

import java.util.List;
import java.util.Objects;

abstract class $AutoValue_ViewImpressionsCollected extends ViewImpressionsCollected {

  private final int count;
  private final List<? extends ViewImpressionsOfPlatform> perPlatform;

  $AutoValue_ViewImpressionsCollected(
      int count,
      List<? extends ViewImpressionsOfPlatform> perPlatform) {
    this.count = count;
    // perPlatform must be non-null; it may be empty.
    Objects.requireNonNull(perPlatform, "Null perPlatform");
    this.perPlatform = perPlatform;
  }

  @Override
  public int getCount() {
    return count;
  }

  @Override
  public List<? extends ViewImpressionsOfPlatform> getPerPlatform() {
    return perPlatform;
  }

  @Override
  public String toString() {
    return "ViewImpressionsCollected{"
        + "count=" + count + ", "
        + "perPlatform=" + perPlatform
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ViewImpressionsCollected) {
      ViewImpressionsCollected that = (ViewImpressionsCollected) o;
      // Any ViewImpressionsCollected with the same count and an equal list compares equal,
      // regardless of its concrete class.
      return (this.count == that.getCount())
           && (this.perPlatform.equals(that.getPerPlatform()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.count;
    h *= 1000003;
    h ^= this.perPlatform.hashCode();
    return h;
  }

  static final class Builder extends ViewImpressionsCollected.Builder {
    /**
     * Null marks an unset count; count(0) stores 0 and passes build.
     */
    private Integer count;
    private List<? extends ViewImpressionsOfPlatform> perPlatform;
    Builder() {
    }
    @Override
    public ViewImpressionsCollected.Builder count(int count) {
      this.count = count;
      return this;
    }
    @Override
    public ViewImpressionsCollected.Builder perPlatform(List<? extends ViewImpressionsOfPlatform> perPlatform) {
      this.perPlatform = perPlatform;
      return this;
    }
    @Override
    public ViewImpressionsCollected build() {
      // If both are unset, the message is "Missing required properties: count perPlatform".
      String missing = "";
      if (this.count == null) {
        missing += " count";
      }
      if (this.perPlatform == null) {
        missing += " perPlatform";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ViewImpressionsCollected(
          this.count,
          this.perPlatform);
    }
  }

}
