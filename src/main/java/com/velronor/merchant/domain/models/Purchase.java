/*
 * A purchase of a Deal with its price and payment, which are held together as a PurchaseAmounts.
 * Parcelling writes the deal and then the amounts, both with flags 0, and reads them back in that
 * order. Equality needs the same deal id and equal amounts. Hashing uses the deal id only, so
 * purchases of the same deal share a hash.
 */
package com.velronor.merchant.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Purchase implements Parcelable {

    public static final Purchase NONE = new Purchase(Deal.NO_DEAL, Money.NO_PRICE, Money.NO_PRICE);

    private final Deal product;
    private final PurchaseAmounts amounts;

    public Purchase(Deal product, Money price, Money payment) {
        this.product = product;
        this.amounts = new PurchaseAmounts(price, payment);
    }

    /**
     * Purchase with Money.NO_PRICE for both the price and the payment.
     */
    public Purchase(Deal product) {
        this(product, Money.NO_PRICE, Money.NO_PRICE);
    }

    /**
     * Taken from the deal each time, not stored in this object.
     */
    public VoucherCodes getVoucher() {
        return product.getVoucherCodes();
    }

    public PurchaseAmounts getAmounts() {
        return amounts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(product,0);
        dest.writeParcelable(amounts,0);
    }

    public static final Parcelable.Creator<Purchase> CREATOR = new Parcelable.Creator<Purchase>() {
        @Override
        public Purchase createFromParcel(Parcel in) {
            return new Purchase(in);
        }

        @Override
        public Purchase[] newArray(int size) {
            return new Purchase[size];
        }
    };

    private Purchase(Parcel in) {
        product = in.readParcelable(Purchase.class.getClassLoader());
        amounts = in.readParcelable(PurchaseAmounts.class.getClassLoader());
    }

    public Deal getProduct() {
        return product;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Purchase)) return false;

        Purchase that = (Purchase)o;

        return that.getProduct().getId().equals(this.getProduct().getId()) && that.getAmounts().equals(this.getAmounts());
    }

    @Override
    public String toString() {
        // Deal id, a colon, then the string form of the amounts.
        return product.getId() +":" + amounts.toString();
    }

    @Override
    public int hashCode() {
        return product.getId().hashCode();
    }
}
