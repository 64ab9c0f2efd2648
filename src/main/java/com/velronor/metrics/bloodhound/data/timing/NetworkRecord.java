package com.velronor.metrics.bloodhound.data.timing;

import com.google.gson.annotations.SerializedName;
import com.velronor.metrics.bloodhound.Bloodhound;
import com.velronor.metrics.bloodhound.data.baserecord.ExtendedRecord;

/**
 * One network call as a record of its own, so calls are reported even without a performance
 * record.
 */
public class NetworkRecord extends ExtendedRecord {
    @SerializedName("network")
    private final NetworkLogEntry network;

    public NetworkRecord(Bloodhound bloodhound, NetworkLogEntry networkEntry) {
        super(bloodhound);
        setEventName("network-metrics");
        this.network = networkEntry;
    }
}
