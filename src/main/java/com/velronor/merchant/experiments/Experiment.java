/*
 * Describes an experiment as a name, a variant and a bucket. Values are built only through
 * builder(), which returns the concrete builder that checks required fields.
 */
package com.velronor.merchant.experiments;

import android.os.Parcelable;

public abstract class Experiment implements Parcelable {
    /**
     * A placeholder experiment in bucket 0 for use when there is none. Variation.NONE is built on
     * it.
     */
    public static final Experiment NONE = Experiment.builder().bucket(0).experiment("").variant("").build();

    public static Builder builder() {
        return new $AutoValue_Experiment.Builder();
    }

    public abstract String getExperiment();

    public abstract String getVariant();

    public abstract int getBucket();

    public static abstract class Builder {
        public abstract Builder experiment(String experiment);

        public abstract Builder variant(String variant);

        public abstract Builder bucket(int bucket);

        public abstract Experiment build();
    }
}
