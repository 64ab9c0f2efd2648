/*
 * Pairs a Deal with a long cap and makes the pair Parcelable, writing the cap before the deal and
 * reading them back in that same order. Equality and the string form both rest on the deal's id
 * from getIds().getDealId() together with the cap.
 */
package com.velronor.merchant.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

public class DealWithCap implements Parcelable {

    /**
     * Empty value: the deal is Deal.NO_DEAL and the cap is 0.
     */
    public static final DealWithCap NONE = new DealWithCap(Deal.NO_DEAL, 0L);

    private final Deal deal;
    private final long cap;

    public DealWithCap(Deal deal, long cap) {
        this.deal = deal;
        this.cap = cap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.cap);
        dest.writeParcelable(this.deal, flags);
    }

    public static final Creator<DealWithCap> CREATOR = new Creator<DealWithCap>() {
        @Override
        public DealWithCap createFromParcel(Parcel in) {
            return new DealWithCap(in);
        }

        @Override
        public DealWithCap[] newArray(int size) {
            return new DealWithCap[size];
        }
    };

    private DealWithCap(Parcel in) {
        // read in the same order as writeToParcel
        cap = in.readLong();
        deal = in.readParcelable(Deal.class.getClassLoader());
    }

    public Deal getDeal() {
        return deal;
    }

    public long getCap() {
        return cap;
    }

    @Override
    public int hashCode() {
        return deal.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        // Equal only when the other object is a DealWithCap whose deal id and cap both match; the
        // deal's other fields are not compared.
        if (! (o instanceof DealWithCap)) return false;

        final String thisDealId = deal.getIds().getDealId();

        DealWithCap that = (DealWithCap)o;
        final String thatDealId = that.deal.getIds().getDealId();

        return thisDealId.equals(thatDealId) && this.cap == that.cap;
    }

    @Override
    public String toString() {
        // For a cap of 5 this yields the deal id followed by " / 5".
        return deal.getIds().getDealId() + " / " + cap;
    }
}
