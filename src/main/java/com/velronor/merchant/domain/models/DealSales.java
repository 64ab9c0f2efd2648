/*
 * Keeps a private copy of a list of DealSale, parcels it as a typed list, and looks up the sale
 * for a given calendar day. asList hands out copies, while iterator walks the stored list.
 */
package com.velronor.merchant.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.velronor.merchant.shared.i8n.CalendarUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

//a list of deal sales
public class DealSales implements Parcelable, Listable<DealSale> {
    /**
     * NONE is the empty list, built through the private no-argument constructor.
     */
    public static final DealSales NONE = new DealSales();

    public static final Creator<DealSales> CREATOR = new Creator<DealSales>() {
        @Override
        public DealSales createFromParcel(Parcel in) {
            return new DealSales(in);
        }

        @Override
        public DealSales[] newArray(int size) {
            return new DealSales[size];
        }
    };

    private final List<DealSale> dealSales;

    public DealSales(List<DealSale> dealSales) {
        this.dealSales = new ArrayList<>(dealSales);
    }

    private DealSales() {
        this(Collections.<DealSale>emptyList());
    }

    private DealSales(Parcel in) {
        // createTypedArrayList rebuilds the entries through DealSale.CREATOR, matching
        // writeTypedList.
        this.dealSales = in.createTypedArrayList(DealSale.CREATOR);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DealSales
                && ((DealSales)o).dealSales.equals(dealSales);
    }

    @Override
    public int hashCode() {
        // The hash is the entry count, so equal lists hash alike. For example, any two-entry list
        // hashes to 2.
        return dealSales.size();
    }

    @Override
    public Iterator<DealSale> iterator() {
        return dealSales.iterator();
    }

    @Override
    public List<DealSale> asList() {
        return new ArrayList<>(dealSales);
    }

    public DealSale getSaleFor(Date date) {
        // Scans in list order and returns the first sale that CalendarUtil.isSameDay puts on the
        // given day, so if two entries share a day the earlier one wins. With no match it returns
        // DealSale.NONE.
        for (DealSale sale : dealSales) {
            if(CalendarUtil.isSameDay(sale.getDate(), date)) {
                return sale;
            }
        }
        return DealSale.NONE;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(dealSales);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int size() {
        return dealSales.size();
    }
}
