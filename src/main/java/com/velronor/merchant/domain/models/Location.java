/*
 * Parcelable postal location of six strings: locality, country, postcode, street address,
 * neighborhood and region. The public constructor takes them in that order, writeToParcel writes
 * them in that order, and the Parcel constructor reads them back the same way. No accessors,
 * equals or hashCode are declared, so instances compare by identity.
 */
package com.velronor.merchant.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Location implements Parcelable {

    /**
     * Empty value with all six fields set to empty strings.
     */
    public static final Location NONE = new Location("", "", "", "", "", "");

    private final String locality;

    private final String country;

    private final String postcode;

    private final String streetAddress;

    private final String neighborhood;

    private final String region;

    public Location(String locality,
                    String country,
                    String postcode,
                    String streetAddress,
                    String neighborhood,
                    String region) {

        this.locality = locality;
        this.country = country;
        this.postcode = postcode;
        this.streetAddress = streetAddress;
        this.neighborhood = neighborhood;
        this.region = region;
    }

    /**
     * All fields are strings, so a change in read order would not fail but would silently move
     * values between fields, for example putting the postcode into country.
     */
    private Location(Parcel in) {
        locality = in.readString();
        country = in.readString();
        postcode = in.readString();
        streetAddress = in.readString();
        neighborhood = in.readString();
        region = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(locality);
        dest.writeString(country);
        dest.writeString(postcode);
        dest.writeString(streetAddress);
        dest.writeString(neighborhood);
        dest.writeString(region);
    }

    public static final Creator<Location> CREATOR = new Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel in) {
            return new Location(in);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };

}
