/*
 * Parcelable wrapper around a list of Place. The public constructor keeps the list it is given
 * rather than a copy. writeToParcel writes it with writeList, and the Parcel constructor reads it
 * into a new ArrayList. NONE wraps an immutable empty list.
 */
package com.velronor.merchant.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Places implements Parcelable {

    public static final Places NONE = new Places(Collections.<Place>emptyList());

    private final List<Place> places;

    public Places(List<Place> places) {
        this.places = places;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList records each element together with its type, which readList uses on the other
        // side to rebuild the elements.
        dest.writeList(places);
    }

    public static final Creator<Places> CREATOR = new Creator<Places>() {

        public Places createFromParcel(Parcel in) {
            return new Places(in);
        }

        public Places[] newArray(int size) {
            return new Places[size];
        }
    };

    private Places(Parcel in) {
        places = new ArrayList<>();
        in.readList(places, Transaction.class.getClassLoader());
    }
}
