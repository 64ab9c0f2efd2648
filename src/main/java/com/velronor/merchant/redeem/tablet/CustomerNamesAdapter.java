/*
 * Adapts a list of customer-name groups to rows. It creates a CustomerNameViewHolder for each row
 * and wires every row's click to one shared event bus.
 */
package com.velronor.merchant.redeem.tablet;

import android.view.LayoutInflater;
import android.view.View;

import com.velronor.merchant.redeem.by_name.VoucherCodesByCustomerName;
import com.velronor.merchant.shared.ui.list.BaseRecyclerViewAdapter;
import com.velronor.redemption.R;

import de.greenrobot.event.EventBus;

import java.util.Collections;

public class CustomerNamesAdapter extends BaseRecyclerViewAdapter<VoucherCodesByCustomerName, CustomerNameViewHolder> {

    private final EventBus eventBus;

    protected CustomerNamesAdapter(LayoutInflater inflater, EventBus eventBus) {
        // Starts with an empty list, so no rows appear until the base adapter receives items.
        super(Collections.<VoucherCodesByCustomerName>emptyList(), inflater);
        this.eventBus = eventBus;
    }

    @Override
    protected CustomerNameViewHolder createViewHolder(View itemView, int position) {
        return new CustomerNameViewHolder(itemView);
    }

    @Override
    protected void fillView(int position, CustomerNameViewHolder holder) {
        // Each bind passes the adapter's single event bus, so listeners get an OnItemClickedEvent
        // for whichever item the holder currently shows.
        holder.bindForClicks(getItem(position), eventBus);
    }

    @Override
    protected int getItemLayoutId(int position) {
        // Every position uses the same row layout, which must contain the customer_name view that
        // the holder binds.
        return R.layout.list_item_names;
    }
}
