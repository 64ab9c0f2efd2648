/*
 * Checked exception for backend failures that also travels as a Parcelable, carrying a call id
 * alongside the message. The static createFromException methods turn any Throwable into a
 * BackendException, reusing one that already is. Subclasses extend the parcel format by writing
 * after the message and call id.
 */
package com.velronor.merchant.domain.errors;

import android.os.Parcel;
import android.os.Parcelable;

import com.velronor.merchant.shared.utils.StringUtils;

public class BackendException extends Exception implements Parcelable {

    /**
     * Starts as an empty string, so matches works for instances built from a message or a
     * throwable alone.
     */
    private String callId = "";

    public static final Creator<BackendException> CREATOR = new Creator<BackendException>() {
        @Override
        public BackendException createFromParcel(Parcel in) {
            return new BackendException(in);
        }

        @Override
        public BackendException[] newArray(int size) {
            return new BackendException[size];
        }
    };

    /**
     * Reads in the order writeToParcel writes: message, then call id. The cause and stack trace
     * aren't parcelled, so they are lost on the way.
     */
    protected BackendException(Parcel in) {
        super(in.readString());
        callId = in.readString();
    }

    public BackendException(String message) {
        super(message);
    }

    public BackendException(String message, String callerId) {
        super(message);
        setCallerId(callerId);
    }

    public BackendException(Throwable throwable) {
        super(throwable);
    }

    private BackendException(Throwable throwable, String callId) {
        super(throwable);
        this.callId = StringUtils.asNonNull(callId);
    }

    /**
     * An existing BackendException is returned as the same instance with its call id overwritten
     * through asNonNull. Any other throwable is wrapped as the cause of a new one.
     */
    public static BackendException createFromException(Throwable throwable, String callId) {
        if (throwable instanceof  BackendException) {
            ((BackendException) throwable).callId = StringUtils.asNonNull(callId);
            return (BackendException) throwable;
        }

        return new BackendException(throwable, callId);
    }

    public static BackendException createFromException(Throwable throwable) {
        if (throwable instanceof  BackendException) {
            return (BackendException) throwable;
        }
        return new BackendException(throwable);
    }

    public boolean isAuthenticationNeeded() {
        return false;
    }

    @Override
    public boolean equals(Object o) {
        // Equality depends only on the runtime class name, so two instances of one class with
        // different messages or call ids compare equal. hashCode hashes the same name, which keeps
        // the two consistent.
        return o != null && o.getClass().getName().equals(this.getClass().getName());
    }

    @Override
    public int hashCode() {
        return this.getClass().getName().hashCode();
    }

    public void setCallerId(String callId) {
        this.callId = callId;
    }

    @Deprecated
    public String getCallerId() {
        return callId;
    }

    public boolean matches(String callId) {
        return this.callId.equals(callId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getMessage());
        dest.writeString(callId);
    }
}
