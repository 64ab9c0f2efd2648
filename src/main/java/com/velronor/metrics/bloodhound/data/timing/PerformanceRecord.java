package com.velronor.metrics.bloodhound.data.timing;

import com.google.gson.annotations.SerializedName;
import com.velronor.metrics.bloodhound.Bloodhound;
import com.velronor.metrics.bloodhound.data.baserecord.ExtendedRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects timing splits and the network calls made while it is open.
 */
public class PerformanceRecord extends ExtendedRecord {
    @SerializedName("timing")
    private final Timing timing = new Timing();
    @SerializedName("network")
    private final List<NetworkLogEntry> networkCalls = new ArrayList<NetworkLogEntry>();

    public PerformanceRecord(Bloodhound bloodhound) {
        super(bloodhound);
        setEventName("performance-metrics");
    }

    public Timing getTiming() {
        return timing;
    }

    /**
     * Called from network threads, so adding is synchronized.
     */
    public void addNetworkCall(NetworkLogEntry networkEntry) {
        synchronized (networkCalls) {
            networkCalls.add(networkEntry);
        }
    }
}
