/*
 * Pairs a Customer with their VoucherCodes and parcels both, customer first. Equality needs both
 * parts equal, while hashing and toString use the customer alone. simplify drops the customer from
 * each pair in a list and keeps the codes.
 */
package com.velronor.merchant.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class NamedVoucherCodes implements Parcelable {

    /**
     * Empty value built from Customer.NONE and VoucherCodes.NO_CODES.
     */
    public static final NamedVoucherCodes NONE = new NamedVoucherCodes(Customer.NONE, VoucherCodes.NO_CODES);

    private final Customer customer;
    private final VoucherCodes voucherCodes;

    public NamedVoucherCodes(Customer customer, VoucherCodes voucherCodes) {
        this.customer = customer;
        this.voucherCodes = voucherCodes;
    }

    private NamedVoucherCodes(Parcel in) {
        customer = in.readParcelable(Customer.class.getClassLoader());
        voucherCodes = in.readParcelable(VoucherCodes.class.getClassLoader());
    }

    @Override
    public boolean equals(Object o) {
        if (! (o instanceof NamedVoucherCodes)) return false;

        NamedVoucherCodes that = (NamedVoucherCodes)o;

        return that.customer.equals(this.customer) && that.voucherCodes.equals(this.voucherCodes);
    }

    @Override
    public int hashCode() {
        // Pairs for the same customer share a hash even when their codes differ; equals still
        // tells them apart.
        return customer.hashCode();
    }

    @Override
    public String toString() {
        return customer.toString();
    }

    public Customer getCustomer() {
        return customer;
    }

    public VoucherCodes getCode() {
        return voucherCodes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the customer and the codes with flags 0 rather than the caller's flags; the
        // Parcel constructor reads them back in this order.
        dest.writeParcelable(customer,0);
        dest.writeParcelable(voucherCodes,0);
    }

    public static final Parcelable.Creator<NamedVoucherCodes> CREATOR = new Parcelable.Creator<NamedVoucherCodes>() {
        @Override
        public NamedVoucherCodes createFromParcel(Parcel in) {
            return new NamedVoucherCodes(in);
        }

        @Override
        public NamedVoucherCodes[] newArray(int size) {
            return new NamedVoucherCodes[size];
        }
    };

    /**
     * Returns a new list of codes in input order, so [(c1, k1), (c2, k2)] becomes [k1, k2]; an
     * empty input gives an empty list.
     */
    public static List<VoucherCodes> simplify(List<NamedVoucherCodes> namedVoucherCodes) {

        final List<VoucherCodes> result = new ArrayList<>(namedVoucherCodes.size());

        for (NamedVoucherCodes namedVoucherCode : namedVoucherCodes) {
            result.add(namedVoucherCode.getCode());
        }

        return result;
    }
}
