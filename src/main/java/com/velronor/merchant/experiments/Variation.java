/*
 * Pairs an Experiment with a variant label. Equality and the hash code depend only on the
 * experiment, so the label has no effect on them.
 */
package com.velronor.merchant.experiments;

public class Variation {
    public static final Variation NONE = new Variation(Experiment.NONE, "NONE");

    private final String experimentVariant;
    private final Experiment experiment;

    Variation(Experiment experiment, String experimentVariant) {
        this.experimentVariant = experimentVariant;
        this.experiment = experiment;
    }

    @Override
    public int hashCode() {
        return experiment.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        // Two variations with equal experiments but different labels count as equal here.
        return obj instanceof Variation && experiment.equals(((Variation) obj).experiment);
    }
}
