package com.velronor.metrics.bloodhound.data.timing;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The splits of a performance record, in the order they were added. Network threads add splits
 * too, so adding is synchronized.
 */
public class Timing {
    @SerializedName("splits")
    private final List<Split> splits = new ArrayList<Split>();

    public Split addSplit(String name, String extraInfo) {
        Split split = new Split(name, extraInfo);
        synchronized (splits) {
            splits.add(split);
        }
        return split;
    }
}
