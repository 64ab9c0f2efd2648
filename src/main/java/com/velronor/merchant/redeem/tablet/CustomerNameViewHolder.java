/*
 * Holds one row of a customer-name list. After Butter Knife binds the name view, bindForClicks
 * shows the group's name and makes the whole row post an OnItemClickedEvent carrying that item on
 * the given event bus.
 */
package com.velronor.merchant.redeem.tablet;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velronor.merchant.domain.events.OnItemClickedEvent;
import com.velronor.merchant.redeem.by_name.VoucherCodesByCustomerName;
import com.velronor.merchant.shared.inject.Dependencies;
import com.velronor.redemption.R;

import de.greenrobot.event.EventBus;

public class CustomerNameViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.customer_name) TextView name;

    /**
     * Kept so the click listener covers the whole row, not only the name text.
     */
    private final View itemView;

    public CustomerNameViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        injectViews(itemView);
    }

    /**
     * Called from the constructor after the row view is stored; it fills the name field through
     * the binding.
     */
    void injectViews(View itemView) {
        Dependencies.injectViewsWithForUnbinder(this, itemView);
    }

    /**
     * Each call replaces the row's earlier listener, so a recycled holder posts only the item it
     * was most recently bound to.
     */
    public void bindForClicks(final VoucherCodesByCustomerName item, final EventBus eventBus) {
        name.setText(item.getName());
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                eventBus.post(new OnItemClickedEvent<>(item));
            }
        });
    }
}
