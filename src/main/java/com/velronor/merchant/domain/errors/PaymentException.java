/*
 * Redemption failure for payment. The no-argument constructor implicitly calls
 * RedemptionException's, giving the message "redemption problem", and CREATOR rebuilds it from a
 * parcel holding the inherited fields.
 */
package com.velronor.merchant.domain.errors;

import android.os.Parcel;

public class PaymentException extends RedemptionException {
    public PaymentException() {
    }

    protected PaymentException(Parcel in) {
        super(in);
    }

    public static final Creator<PaymentException> CREATOR = new Creator<PaymentException>() {
        @Override
        public PaymentException createFromParcel(Parcel in) {
            return new PaymentException(in);
        }

        @Override
        public PaymentException[] newArray(int size) {
            return new PaymentException[size];
        }
    };
}
