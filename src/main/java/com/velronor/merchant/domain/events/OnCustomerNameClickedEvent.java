/*
 * Wraps the VoucherCodesByCustomerName entry the user clicked so it can be passed between Android
 * components as a Parcelable. The parcel holds only that one nested Parcelable. writeToParcel
 * writes it, and CREATOR reads it back through the private Parcel constructor.
 */
package com.velronor.merchant.domain.events;

import android.os.Parcel;
import android.os.Parcelable;

import com.velronor.merchant.redeem.by_name.VoucherCodesByCustomerName;

//event when a customer name is clicked
public class OnCustomerNameClickedEvent implements Parcelable{
    /**
     * Shared event wrapping VoucherCodesByCustomerName.NONE.
     */
    public static final OnCustomerNameClickedEvent NONE = new OnCustomerNameClickedEvent(VoucherCodesByCustomerName.NONE);

    public static final Creator<OnCustomerNameClickedEvent> CREATOR = new Creator<OnCustomerNameClickedEvent>() {
        @Override
        public OnCustomerNameClickedEvent createFromParcel(Parcel in) {
            return new OnCustomerNameClickedEvent(in);
        }

        @Override
        public OnCustomerNameClickedEvent[] newArray(int size) {
            return new OnCustomerNameClickedEvent[size];
        }
    };

    public OnCustomerNameClickedEvent(VoucherCodesByCustomerName item) {
        this.item = item;
    }

    public VoucherCodesByCustomerName get() {
        return item;
    }

    private final VoucherCodesByCustomerName item;

    private OnCustomerNameClickedEvent(Parcel in) {
        // Reads the item back with this class's loader. writeParcelable stores the item's class
        // name, and readParcelable uses it to find the item's CREATOR, so this read must stay
        // paired with writeToParcel.
        item = in.readParcelable(OnCustomerNameClickedEvent.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(item, flags);
    }
}
