/*
 * Parcelable merchant user with an id, a first name and a last name. The public constructor passes
 * each value through StringUtils.asNonNull. writeToParcel and the Parcel constructor both use the
 * order id, last name, first name. Equality and hashing use the id alone.
 */
package com.velronor.merchant.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.velronor.merchant.shared.utils.StringUtils;

public class MerchantUser implements Parcelable {

    public static final MerchantUser NO_MERCHANT_USER = new MerchantUser("", "", "");

    private final String id;
    private final String lastName;
    private final String firstName;

    /**
     * Takes the first name before the last name, the reverse of the parcel order.
     */
    public MerchantUser(String id, String firstName, String lastName) {
        this.id = StringUtils.asNonNull(id);
        this.firstName = StringUtils.asNonNull(firstName);
        this.lastName = StringUtils.asNonNull(lastName);
    }

    public String getId() {
        return id;
    }

    public String getLastName() {
        return lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.lastName);
        dest.writeString(this.firstName);
    }

    /**
     * Reads id, lastName, firstName to match writeToParcel; as all three are strings, a mismatch
     * would swap the names without any error.
     */
    protected MerchantUser(Parcel in) {
        this.id = in.readString();
        this.lastName = in.readString();
        this.firstName = in.readString();
    }

    public static final Parcelable.Creator<MerchantUser> CREATOR = new Parcelable.Creator<MerchantUser>() {
        @Override
        public MerchantUser createFromParcel(Parcel source) {
            return new MerchantUser(source);
        }

        @Override
        public MerchantUser[] newArray(int size) {
            return new MerchantUser[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof MerchantUser)) {
            return false;
        } else {
            // Users with the same id but different names are equal.
            return this.id.equals(((MerchantUser) obj).id);
        }
    }

    @Override
    public int hashCode() {
        // Equal ids give equal hashes; a null id hashes to 0.
        return id != null ? id.hashCode() : 0;
    }
}
