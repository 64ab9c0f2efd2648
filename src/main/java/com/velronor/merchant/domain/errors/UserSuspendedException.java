/*
 * Redemption failure for a suspended user. The no-argument constructor gets RedemptionException's
 * "redemption problem" message, and CREATOR restores it from a parcel holding only the inherited
 * message and call id.
 */
package com.velronor.merchant.domain.errors;

import android.os.Parcel;

public class UserSuspendedException extends RedemptionException {
    public UserSuspendedException() {
    }

    protected UserSuspendedException(Parcel in) {
        super(in);
    }

    public static final Creator<UserSuspendedException> CREATOR = new Creator<UserSuspendedException>() {
        @Override
        public UserSuspendedException createFromParcel(Parcel in) {
            return new UserSuspendedException(in);
        }

        @Override
        public UserSuspendedException[] newArray(int size) {
            return new UserSuspendedException[size];
        }
    };
}
