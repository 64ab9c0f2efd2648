/*
 * Shows customers in a ListView, one row per customer with that customer's email in the text1 view
 * of list_item_customer. The adapter copies the given list when built, so later changes to the
 * caller's list do not reach it, and positions index that copy. getView reuses the row the
 * ListView hands back and inflates a new one only when none is given.
 */
package com.velronor.merchant.redeem.by_name;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velronor.merchant.domain.models.Customer;
import com.velronor.redemption.R;

import java.util.ArrayList;
import java.util.List;

public class CustomerListAdapter extends BaseAdapter {

    private final List<Customer> customers;

    public CustomerListAdapter(List<Customer> customers) {
        this.customers = new ArrayList<>(customers);
    }

    @Override
    public int getCount() {
        return customers.size();
    }

    @Override
    public Customer getItem(int position) {
        return customers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so callers must go by position, as CustomerListFragment does
        // through getItem.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return fillView(position, recycleOrCreate(convertView, parent));
    }

    private View recycleOrCreate(View convertView, ViewGroup parent) {
        return convertView == null ? create(parent) : convertView;
    }

    private View create(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return inflater.inflate(R.layout.list_item_customer, parent, false);
    }

    private View fillView(int position, View view) {
        final TextView textView = (TextView) view.findViewById(android.R.id.text1);
        textView.setText(customers.get(position).getEmail());
        return view;
    }
}
