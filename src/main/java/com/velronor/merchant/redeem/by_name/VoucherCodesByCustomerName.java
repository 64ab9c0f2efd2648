/*
 * Parcelable group of customers sharing one display name, each mapped to their voucher codes. The
 * given map is copied when the group is built, and equals and hashCode use only that map, not the
 * name. The Parcel form writes the name, then the customer list, then one code list per customer
 * in the same key order, and the Parcel constructor reads them back in that order.
 */
package com.velronor.merchant.redeem.by_name;

import android.os.Parcel;
import android.os.Parcelable;

import com.velronor.merchant.domain.models.Customer;
import com.velronor.merchant.domain.models.NamedVoucherCodes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class VoucherCodesByCustomerName implements Parcelable {

    /**
     * An empty group; the map constructor gives it an empty name.
     */
    public static final VoucherCodesByCustomerName NONE = new VoucherCodesByCustomerName(Collections.<Customer, List<NamedVoucherCodes>>emptyMap());

    public static final Creator<VoucherCodesByCustomerName> CREATOR = new Creator<VoucherCodesByCustomerName>() {
        @Override
        public VoucherCodesByCustomerName createFromParcel(Parcel source) {
            return new VoucherCodesByCustomerName(source);
        }

        @Override
        public VoucherCodesByCustomerName[] newArray(int size) {
            return new VoucherCodesByCustomerName[size];
        }
    };

    private final String name;
    private final Map<Customer, List<NamedVoucherCodes>> customers = new HashMap<>();

    private VoucherCodesByCustomerName(Parcel source) {
        name = source.readString();
        List<Customer> customerList = new ArrayList<>();
        source.readTypedList(customerList, Customer.CREATOR);
        for(Customer customer : customerList){
            List<NamedVoucherCodes> codes = new ArrayList<>();
            source.readTypedList(codes, NamedVoucherCodes.CREATOR);
            customers.put(customer, codes);
        }
    }

    public VoucherCodesByCustomerName(String name, Map<Customer, List<NamedVoucherCodes>> customers) {
        this.name = name;
        this.customers.putAll(customers);
    }

    public VoucherCodesByCustomerName(Map<Customer, List<NamedVoucherCodes>> customers) {
        // The name comes from the first customer in the map's iteration order, so with a HashMap,
        // which customer that is depends on its internal order.
        this((!customers.isEmpty() ? customers.keySet().iterator().next().getName() : ""), customers);
    }

    @Override
    public boolean equals(Object o) {
        if(!(o instanceof VoucherCodesByCustomerName)){
            return false;
        }
        return customers.equals(((VoucherCodesByCustomerName)o).customers);
    }

    @Override
    public String toString() {
        return getName();
    }

    @Override
    public int hashCode() {
        return customers.hashCode();
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        Set<Customer> keys = customers.keySet();
        dest.writeTypedList(new ArrayList<>(keys));
        // Iterates the same keySet that was just copied, so the code lists follow the customer
        // list's order, which the Parcel constructor's reads depend on.
        for(Parcelable key : keys){
            dest.writeTypedList(customers.get(key));
        }
    }

    public boolean hasMultipleCustomers() {
        return customers.size() > 1;
    }

    public List<NamedVoucherCodes> getFirstCustomersCodes() {
        // Throws IndexOutOfBoundsException for an empty group such as NONE; "first" means first in
        // HashMap order.
        return new ArrayList<>(customers.get(getCustomers().get(0)));
    }

    public List<Customer> getCustomers() {
        return new ArrayList<>(customers.keySet());
    }

    public List<NamedVoucherCodes> getVouchersFor(Customer customer) {
        // Returns the stored list itself, not a copy, and null for a customer that is not in the
        // group.
        return customers.get(customer);
    }
}
