/*
 * Redemption failure for a code that doesn't exist, built from a message. Its CREATOR rebuilds
 * instances through the Parcel constructor, which reads the message and call id via
 * RedemptionException down to BackendException.
 */
package com.velronor.merchant.domain.errors;

import android.os.Parcel;
import android.os.Parcelable;

public class CodeDoesNotExistsException extends RedemptionException implements Parcelable {
    public CodeDoesNotExistsException(String message) {
        super(message);
    }

    protected CodeDoesNotExistsException(Parcel in) {
        super(in);
    }

    public static final Creator<CodeDoesNotExistsException> CREATOR = new Creator<CodeDoesNotExistsException>() {
        @Override
        public CodeDoesNotExistsException createFromParcel(Parcel in) {
            return new CodeDoesNotExistsException(in);
        }

        @Override
        public CodeDoesNotExistsException[] newArray(int size) {
            return new CodeDoesNotExistsException[size];
        }
    };

}
