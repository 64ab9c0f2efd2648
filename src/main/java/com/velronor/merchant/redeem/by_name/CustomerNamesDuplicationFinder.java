/*
 * Groups voucher codes first by the customer's same-name key and then by customer, giving one
 * VoucherCodesByCustomerName per key. presortToMap collects them into a TreeMap, so the groups
 * come out sorted by key. addToMap creates each inner customer map and each per-customer list the
 * first time it is needed, and asDisplayList then wraps each inner map. An empty input gives an
 * empty list.
 */
package com.velronor.merchant.redeem.by_name;

import com.velronor.merchant.domain.models.Customer;
import com.velronor.merchant.domain.models.NamedVoucherCodes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CustomerNamesDuplicationFinder {

    public List<VoucherCodesByCustomerName> sortByNames(List<NamedVoucherCodes> codes){
        Map<String, Map<Customer, List<NamedVoucherCodes>>> result = presortToMap(codes);
        return asDisplayList(result);
    }

    private Map<String, Map<Customer, List<NamedVoucherCodes>>> presortToMap(List<NamedVoucherCodes> codes) {
        Map<String, Map<Customer, List<NamedVoucherCodes>>> result = new TreeMap<>();
        addAllToMap(codes, result);
        return result;
    }

    private void addAllToMap(List<NamedVoucherCodes> codes, Map<String, Map<Customer, List<NamedVoucherCodes>>> result) {
        for(NamedVoucherCodes voucherCodes : codes){
            addToMap(result, voucherCodes);
        }
    }

    private void addToMap(Map<String, Map<Customer, List<NamedVoucherCodes>>> result, NamedVoucherCodes code) {
        Customer customer = code.getCustomer();
        // Different Customer objects with equal same-name keys share one group; the inner HashMap
        // keeps them apart by Customer's equals and hashCode.
        String key = customer.getSameNameKey();
        addToMap(result, code, key);
    }

    //wraps each name group of the map into a VoucherCodesByCustomerName, in key order
    private List<VoucherCodesByCustomerName> asDisplayList(Map<String, Map<Customer, List<NamedVoucherCodes>>> result) {
        List<VoucherCodesByCustomerName> codes = new ArrayList<>(result.size());
        addToDisplayList(result, codes);
        return codes;
    }

    private void addToDisplayList(Map<String, Map<Customer, List<NamedVoucherCodes>>> result, List<VoucherCodesByCustomerName> codes) {
        // Example: codes c1 and c3 of customer A with key "b" and code c2 of customer B with key
        // "a" give [group "a" {B: [c2]}, group "b" {A: [c1, c3]}].
        for(String key : result.keySet()){
            Map<Customer, List<NamedVoucherCodes>> value = result.get(key);
            // Each group's display name is taken from whichever customer its HashMap iterates
            // first.
            codes.add(new VoucherCodesByCustomerName(value));
        }
    }

    private void addToMap(Map<String, Map<Customer, List<NamedVoucherCodes>>> result, NamedVoucherCodes code, String key) {
        if (!result.containsKey(key)) {
            result.put(key, new HashMap<Customer, List<NamedVoucherCodes>>());
        }
        Map<Customer, List<NamedVoucherCodes>> value = result.get(key);
        if (!value.containsKey(code.getCustomer())) {
            value.put(code.getCustomer(), new ArrayList<NamedVoucherCodes>());
        }
        value.get(code.getCustomer()).add(code);
    }
}
