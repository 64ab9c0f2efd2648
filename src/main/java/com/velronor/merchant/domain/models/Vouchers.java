/*
 * Wraps a list of Voucher objects. The list is copied on construction and again in asList, so
 * later changes to the caller's list or to the returned list leave the stored list unchanged; NONE
 * is the empty instance.
 */
package com.velronor.merchant.domain.models;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class Vouchers implements Listable<Voucher> {
    private final List<Voucher> products;

    public Vouchers(final List<Voucher> newProducts) {
        products = new ArrayList<>(newProducts);
    }

    private Vouchers() {
        this(Collections.<Voucher>emptyList());
    }

    public List<Voucher> asList() {
        return new ArrayList<>(products);
    }

    @Override
    public Iterator<Voucher> iterator() {
        return products.iterator();
    }

    @Override
    public boolean equals(final Object other) {
        return other instanceof Vouchers && ((Vouchers)other).products.equals(products);
    }

    @Override
    public int hashCode() {
        // Hashes on size only; equal lists always have equal sizes, so this agrees with equals.
        return products.size();
    }

    public static final Vouchers NONE = new Vouchers();
}
