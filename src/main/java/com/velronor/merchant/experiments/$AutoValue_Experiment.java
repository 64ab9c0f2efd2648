/*
 * Holds the three values of an Experiment, checks them for null, and gives it equality, a hash
 * code and text output. The nested Builder collects the values one by one and then builds a
 * parcelable subclass. equals and hashCode both use all three fields, so two experiments that
 * agree on experiment, variant and bucket are interchangeable as map keys.
 */
package com.velronor.merchant.experiments;

abstract class $AutoValue_Experiment extends Experiment {

  private final String experiment;
  private final String variant;
  private final int bucket;

  $AutoValue_Experiment(
      String experiment,
      String variant,
      int bucket) {
    // Both strings are rejected here, so equals and hashCode can call methods on them without null
    // checks.
    if (experiment == null) {
      throw new NullPointerException("Null experiment");
    }
    this.experiment = experiment;
    if (variant == null) {
      throw new NullPointerException("Null variant");
    }
    this.variant = variant;
    this.bucket = bucket;
  }

  @Override
  public String getExperiment() {
    return experiment;
  }

  @Override
  public String getVariant() {
    return variant;
  }

  @Override
  public int getBucket() {
    return bucket;
  }

  @Override
  public String toString() {
    return "Experiment{"
        + "experiment=" + experiment + ", "
        + "variant=" + variant + ", "
        + "bucket=" + bucket
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Experiment and reads its values through the getters, so instances of other
    // subclasses compare by value too.
    if (o instanceof Experiment) {
      Experiment that = (Experiment) o;
      return (this.experiment.equals(that.getExperiment()))
           && (this.variant.equals(that.getVariant()))
           && (this.bucket == that.getBucket());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs in each field in turn, so swapping the experiment and variant
    // strings usually gives a different hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= experiment.hashCode();
    h$ *= 1000003;
    h$ ^= variant.hashCode();
    h$ *= 1000003;
    h$ ^= bucket;
    return h$;
  }

  static final class Builder extends Experiment.Builder {
    private String experiment;
    private String variant;
    /**
     * Boxed so that an unset bucket stays null and can be told apart from a bucket of 0.
     */
    private Integer bucket;
    Builder() {
    }
    @Override
    public Experiment.Builder experiment(String experiment) {
      this.experiment = experiment;
      return this;
    }
    @Override
    public Experiment.Builder variant(String variant) {
      this.variant = variant;
      return this;
    }
    @Override
    public Experiment.Builder bucket(int bucket) {
      this.bucket = bucket;
      return this;
    }
    @Override
    public Experiment build() {
      // Names every unset property before failing. For example, with only experiment set, the
      // message reads "Missing required properties: variant bucket".
      String missing = "";
      if (this.experiment == null) {
        missing += " experiment";
      }
      if (this.variant == null) {
        missing += " variant";
      }
      if (this.bucket == null) {
        missing += " bucket";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Experiment(
          this.experiment,
          this.variant,
          this.bucket);
    }
  }

}
