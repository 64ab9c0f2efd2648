package com.velronor.metrics.bloodhound.data.timing;

import com.google.gson.annotations.SerializedName;
import com.velronor.metrics.bloodhound.util.Util;

import java.util.Date;

/**
 * One network call: what was asked, when, how long it took, how much went each way, and how it
 * ended. The error fields stay null for a call that got a response.
 */
public class NetworkLogEntry {
    @SerializedName("method")
    final String method;
    @SerializedName("url")
    final String url;
    /**
     * The wall-clock start, in the same UTC format as event_client_timestamp.
     */
    @SerializedName("startTime")
    final String startTime;
    @SerializedName("durationMs")
    final long durationMs;
    @SerializedName("requestLength")
    final Integer requestLength;
    @SerializedName("responseLength")
    final Integer responseLength;
    @SerializedName("statusCode")
    final int statusCode;
    @SerializedName("requestId")
    final String requestId;
    @SerializedName("errorType")
    final String errorType;
    @SerializedName("errorMessage")
    final String errorMessage;

    public NetworkLogEntry(String method, String url, Date startTime, long durationMs, Integer requestLength, Integer responseLength, int statusCode, String requestId, String errorType, String errorMessage) {
        this.method = method;
        this.url = url;
        this.startTime = startTime == null ? null : Util.DATEFORMAT_UTC.format(startTime);
        this.durationMs = durationMs;
        this.requestLength = requestLength;
        this.responseLength = responseLength;
        this.statusCode = statusCode;
        this.requestId = requestId;
        this.errorType = errorType;
        this.errorMessage = errorMessage;
    }
}
