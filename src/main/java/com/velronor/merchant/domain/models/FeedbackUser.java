/*
 * Parcelable pair of a user id and a masked display name, written and read as two strings in the
 * same order. Equality and hashing use the id only, so two users with the same id but different
 * names are equal.
 */
package com.velronor.merchant.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

public class FeedbackUser implements Parcelable {

    /**
     * Empty value with both the id and the masked name set to empty strings.
     */
    public static final FeedbackUser NONE = new FeedbackUser("", "");

    private final String id;
    private final String maskedName;

    public FeedbackUser(String id, String maskedName) {
        this.id = id;
        this.maskedName = maskedName;
    }

    /**
     * Reads id then maskedName to match writeToParcel; since both are strings, swapping the order
     * on either side would exchange the two fields without any error.
     */
    private FeedbackUser(Parcel in) {
        this.id = in.readString();
        this.maskedName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(maskedName);
    }

    public String getId() {
        return id;
    }

    public String getMaskedName() {
        return maskedName;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FeedbackUser)) return false;
        final FeedbackUser that = (FeedbackUser) o;
        return that.getId().equals(this.id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<FeedbackUser> CREATOR = new Parcelable.Creator<FeedbackUser>() {
        @Override
        public FeedbackUser createFromParcel(Parcel source) {
            return new FeedbackUser(source);
        }

        @Override
        public FeedbackUser[] newArray(int size) {
            return new FeedbackUser[size];
        }
    };
}
