/*
 * Backend failure from a password reset that wraps the causing Throwable, whose toString becomes
 * the message under Java's Exception rules. When rebuilt from a parcel it keeps that message and
 * the call id but not the cause.
 */
package com.velronor.merchant.domain.errors;

import android.os.Parcel;

public class ResetPasswordFailedException extends BackendException {
    public ResetPasswordFailedException(Throwable throwable) {
        super(throwable);
    }

    protected ResetPasswordFailedException(Parcel in) {
        super(in);
    }

    public static final Creator<ResetPasswordFailedException> CREATOR = new Creator<ResetPasswordFailedException>() {
        @Override
        public ResetPasswordFailedException createFromParcel(Parcel in) {
            return new ResetPasswordFailedException(in);
        }

        @Override
        public ResetPasswordFailedException[] newArray(int size) {
            return new ResetPasswordFailedException[size];
        }
    };
}
