/*
 * Successful redemption outcome with no state: isSuccess is true, and title and message use the
 * same "redeemed" string. Parcelling writes nothing, and the Parcel constructor reads nothing.
 */
package com.velronor.merchant.redeem;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.velronor.redemption.R;

public class RedemptionSuccess implements RedemptionStatus {

    @Override public boolean isSuccess() {
        return true;
    }

    /**
     * The title and message return the same resource, so both show identical text.
     */
    @Override public String getMessage(Context context) {
        return context.getString(R.string.success_success_redeemed);
    }

    @Override public String getTitle(Context context) {
        return context.getString(R.string.success_success_redeemed);
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing because there are no fields. The Parcel constructor must likewise read
     * nothing.
     */
    @Override public void writeToParcel(Parcel dest, int flags) { }

    public static final Creator<RedemptionSuccess> CREATOR = new Creator<RedemptionSuccess>() {
        @Override public RedemptionSuccess createFromParcel(Parcel parcel) {
            return new RedemptionSuccess(parcel);
        }

        @Override public RedemptionSuccess[] newArray(int size) {
            return new RedemptionSuccess[size];
        }
    };

    private RedemptionSuccess(Parcel in) { }

    public RedemptionSuccess() { }

    /**
     * Returns the type as RedemptionStatus for callers that only need the interface.
     */
    public static RedemptionStatus create() {
        return new RedemptionSuccess();
    }
}
