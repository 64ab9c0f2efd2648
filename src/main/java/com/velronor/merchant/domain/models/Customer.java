/*
 * Immutable customer record holding an ID, first and last name, masked email and a same-name key,
 * passed between components as a Parcelable. Identity rests on the ID alone, and the display name
 * is built from the two name parts.
 */
package com.velronor.merchant.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.velronor.merchant.shared.utils.StringUtils;

//represents a single customer
public class Customer implements Parcelable{
    /**
     * Every value of NONE is empty, so any other customer with an empty ID equals it.
     */
    public static final Customer NONE = new Customer("", "", "", "", "");

    public static final Creator<Customer> CREATOR = new Creator<Customer>() {
        @Override
        public Customer createFromParcel(Parcel in) {
            return new Customer(in);
        }

        @Override
        public Customer[] newArray(int size) {
            return new Customer[size];
        }
    };

    private final String id;
    private final String firstName;
    private final String lastName;
    private final String maskedEmail;
    private final String sameNameKey;

    public Customer(String id, String firstName, String lastName, String maskedEmail, String sameNameKey) {
        this.id = StringUtils.asNonNull(id);
        this.firstName = StringUtils.asNonNull(firstName);
        this.lastName = StringUtils.asNonNull(lastName);
        this.maskedEmail = StringUtils.asNonNull(maskedEmail);
        this.sameNameKey = StringUtils.asNonNull(sameNameKey);
    }

    @Override
    public boolean equals(Object o) {
        // Only the ID is compared, so two customers with the same ID but different names are
        // equal.
        if (!(o instanceof Customer)) return false;
        return ((Customer) o).id.equals(this.id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return getName();
    }

    public String getName() {
        // Joins first and last name with a space and trims the result. For example, "Ann" and ""
        // give "Ann", and two empty parts give "".
        return (firstName + " " + lastName).trim();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(maskedEmail);
        dest.writeString(sameNameKey);
    }

    private Customer(Parcel in) {
        // Reads the five strings in the order writeToParcel writes them. These values do not pass
        // through asNonNull as the public constructor's do.
        id = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        maskedEmail = in.readString();
        sameNameKey = in.readString();
    }

    public CharSequence getEmail() {
        return maskedEmail;
    }

    public String getSameNameKey() {
        return sameNameKey;
    }
}
