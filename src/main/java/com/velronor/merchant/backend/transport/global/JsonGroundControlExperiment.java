/*
 * Maps one experiment entry to an Experiment through its builder, passing a null name or variant
 * through StringUtils.asNonNull. An absent bucket stays at the int default of 0.
 */
package com.velronor.merchant.backend.transport.global;

import com.velronor.merchant.experiments.Experiment;
import com.velronor.merchant.shared.utils.StringUtils;

public class JsonGroundControlExperiment {
    String experiment;
    String variant;
    int bucket;

    public Experiment toModel() {
        return getDefaultBuilder()
                .build();
    }

    private Experiment.Builder getDefaultBuilder() {
        return Experiment.builder().experiment(StringUtils.asNonNull(experiment)).variant(StringUtils.asNonNull(variant))
                .bucket(bucket);
    }
}
