package com.velronor.metrics.bloodhound.data.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.annotations.SerializedName;

import java.util.UUID;

/**
 * One usage session: a random id, the number of sessions this install has started, and the
 * referral that opened it, if any. The count is kept in the "bloodhound" preferences that User
 * uses for appStartCount.
 */
public class Session {
    @SerializedName("id")
    public String id;
    @SerializedName("sessionCount")
    long sessionCount;
    @SerializedName("referrer")
    String referrer;
    @SerializedName("referrerDetail")
    String referrerDetail;

    /**
     * Every Session built starts a new session, the same as generateNewId.
     */
    public Session(Context context) {
        generateNewId(context);
    }

    /**
     * A new session has no referral; updateReferral sets one after this. The first session of an
     * install has count 1. A null context leaves the count as it was.
     */
    public void generateNewId(Context context) {
        id = UUID.randomUUID().toString();
        referrer = null;
        referrerDetail = null;
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences("bloodhound", 0);
            sessionCount = prefs.getLong("sessionCount", 0) + 1;
            prefs.edit().putLong("sessionCount", sessionCount).apply();
        }
    }

    public void updateReferral(String referrer, String referrerDetail) {
        this.referrer = referrer;
        this.referrerDetail = referrerDetail;
    }
}
