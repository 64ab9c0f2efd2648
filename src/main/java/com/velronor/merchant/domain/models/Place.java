/*
 * An immutable place of a merchant that travels between Android components as a Parcelable.
 */
package com.velronor.merchant.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A place of a merchant where vouchers are redeemed. NO_PLACE stands for no place chosen.
 * Equality and hash use the id only.
 */
public class Place implements Parcelable {

    /**
     * CachedMerchant compares against this with equals, so any place with the same id counts as
     * not cached and is read again.
     */
    public static final Place NO_PLACE = new Place("", "", Location.NONE);

    private final String id;
    private final String name;
    private final Location location;

    public Place(String id, String name, Location location) {
        this.id = id;
        this.name = name;
        this.location = location;
    }

    private Place(Parcel in) {
        // Fields are read in the order writeToParcel writes them: id, name, location. Changing one
        // order without the other mixes up the fields.
        id = in.readString();
        name = in.readString();
        location = in.readParcelable(Location.class.getClassLoader());
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        // Name and location are ignored, so two places with the same id but different names are
        // equal.
        return o instanceof Place && ((Place) o).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        // Location is written as a Parcelable, with the flags passed on unchanged.
        dest.writeParcelable(location, flags);
    }

    public static final Creator<Place> CREATOR = new Creator<Place>() {
        @Override
        public Place createFromParcel(Parcel in) {
            return new Place(in);
        }

        @Override
        public Place[] newArray(int size) {
            return new Place[size];
        }
    };
}
