/*
 * Maps the deal status strings of a response to DealStatus values through Gson's SerializedName
 * names.
 */
package com.velronor.merchant.backend.transport.us;

import com.google.gson.annotations.SerializedName;
import com.velronor.merchant.domain.models.DealStatus;

public enum JsonDealStatus {
    @SerializedName("closed")
    CLOSED("closed", DealStatus.CLOSED),
    @SerializedName("scheduled")
    SCHEDULED("scheduled", DealStatus.SCHEDULED),
    /**
     * Gson reads this constant from "launched", but toString returns "live", so the text shown
     * differs from the text read in.
     */
    @SerializedName("launched")
    LAUNCHED("live", DealStatus.LIVE);

    private final String value;
    private final DealStatus status;

    JsonDealStatus(String value, DealStatus status) {
        this.value = value;
        this.status = status;
    }

    @Override
    public String toString() {
        return this.value;
    }

    public DealStatus getStatus() {
        return status;
    }
}
