package com.velronor.metrics.bloodhound.data.tracking;

import com.google.gson.annotations.SerializedName;
import com.velronor.metrics.bloodhound.Bloodhound;
import com.velronor.metrics.bloodhound.data.baserecord.ExtendedRecord;

/**
 * Marks the start of a page. The page itself, with its parent, travels in the inherited page
 * field.
 */
public class TrackingRecord extends ExtendedRecord {
    /**
     * Fixed as init for every record of this class.
     */
    @SerializedName("type")
    String type = "init";

    public TrackingRecord(Bloodhound config) {
        super(config);
    }
}
