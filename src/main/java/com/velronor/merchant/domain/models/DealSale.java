/*
 * Records a number of sales on one date and passes it as a Parcelable. The date is kept as a
 * ParcelableDate and handed out as a new Date. Equality needs both the same date and the same
 * quantity.
 */
package com.velronor.merchant.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

//represents the number of sales of a deal on a given date
public class DealSale implements Parcelable {
    /**
     * NONE pairs ParcelableDate.NO_DATE with zero sales. DealSales.getSaleFor returns it when no
     * sale matches.
     */
    public static final DealSale NONE = new DealSale(ParcelableDate.NO_DATE, 0);

    public static final Creator<DealSale> CREATOR = new Creator<DealSale>() {
        @Override
        public DealSale createFromParcel(Parcel in) {
            return new DealSale(in);
        }

        @Override
        public DealSale[] newArray(int size) {
            return new DealSale[size];
        }
    };

    private final int quantity;
    private final ParcelableDate date;

    public DealSale(Date date, int quantity) {
        this(new ParcelableDate(date), quantity);
    }

    public DealSale(ParcelableDate date, int quantity) {
        this.date = date;
        this.quantity = quantity;
    }

    DealSale(Parcel in) {
        // Reads the quantity and then the date, the same order writeToParcel uses.
        quantity = in.readInt();
        date = in.readParcelable(ParcelableDate.class.getClassLoader());
    }

    public Date getDate() {
        return new Date(date.getTime());
    }

    @Override
    public boolean equals(Object o) {
        if(!(o instanceof DealSale)) {
            return false;
        }

        final DealSale sale = (DealSale) o;
        return sale.date.equals(date) && sale.quantity == quantity;
    }

    @Override
    public int hashCode() {
        // Hashing by quantity alone keeps equal sales hashing alike. For example, 3 sales on two
        // different dates both hash to 3.
        return quantity;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(quantity);
        dest.writeParcelable(date, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
