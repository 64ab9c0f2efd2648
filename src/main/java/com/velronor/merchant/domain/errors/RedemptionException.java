/*
 * Base for redemption failures; without a message it uses "redemption problem". It adds no fields,
 * so its parcel holds only BackendException's message and call id, which CREATOR reads back
 * through the Parcel constructor.
 */
package com.velronor.merchant.domain.errors;

import android.os.Parcel;

public class RedemptionException extends BackendException {
    public RedemptionException(String message) {
        super(message);
    }

    public RedemptionException() {
        super("redemption problem");
    }

    protected RedemptionException(Parcel in) {
        super(in);
    }

    public static final Creator<RedemptionException> CREATOR = new Creator<RedemptionException>() {
        @Override
        public RedemptionException createFromParcel(Parcel in) {
            return new RedemptionException(in);
        }

        @Override
        public RedemptionException[] newArray(int size) {
            return new RedemptionException[size];
        }
    };
}
