package com.velronor.metrics.bloodhound.data.timing;

import android.os.SystemClock;

import com.google.gson.annotations.SerializedName;
import com.velronor.metrics.bloodhound.Bloodhound;

/**
 * A named point in time, measured in milliseconds since APP_START_TIME when the split is built.
 * For example, a split made 1,500 ms after the app started has time 1500. Request id and
 * duration are set afterwards and stay null otherwise.
 */
public class Split {
    @SerializedName("name")
    final String name;
    @SerializedName("extraInfo")
    final String extraInfo;
    @SerializedName("time")
    final long time;
    @SerializedName("requestId")
    String requestId;
    @SerializedName("duration")
    Long duration;

    public Split(String name, String extraInfo) {
        this.name = name;
        this.extraInfo = extraInfo;
        this.time = SystemClock.elapsedRealtime() - Bloodhound.APP_START_TIME;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
