/*
 * Shows one customer name in the lookup list. The constructor binds the name TextView from the
 * given row view. bind() sets the formatted name and a click listener. That listener posts an
 * OnCustomerNameClickedEvent carrying the whole VoucherCodesByCustomerName on the shared EventBus.
 * One holder serves many entries over time, so bind must be called again for each position it
 * shows.
 */
package com.velronor.merchant.redeem.phone;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velronor.merchant.domain.events.OnCustomerNameClickedEvent;
import com.velronor.merchant.redeem.by_name.VoucherCodesByCustomerName;
import com.velronor.merchant.shared.inject.Dependencies;
import com.velronor.merchant.shared.utils.CustomerNameFormatter;
import com.velronor.redemption.R;

import de.greenrobot.event.EventBus;

class ConsumerNameListItem {

    private final EventBus eventBus;
    private final CustomerNameFormatter customerNameFormatter;

    @BindView(R.id.customer_name) TextView view;

    public ConsumerNameListItem(EventBus eventBus, View target, CustomerNameFormatter customerNameFormatter) {
        this.eventBus = eventBus;
        this.customerNameFormatter = customerNameFormatter;

        // The view field stays unset until this call binds it from target, so bind works only on a
        // fully constructed holder.
        Dependencies.injectViewsWithForUnbinder(this, target);
    }

    public void bind(final VoucherCodesByCustomerName item) {
        view.setText(customerNameFormatter.getName(item.getName()));
        // Each bind installs a new listener that replaces the earlier one, so a recycled row posts
        // the entry it currently shows and not an earlier one.
        view.setOnClickListener(new MyOnClickListener(eventBus, item));
    }

    private static class MyOnClickListener implements View.OnClickListener {

        private final EventBus eventBus;
        private final VoucherCodesByCustomerName item;

        public MyOnClickListener(EventBus eventBus, VoucherCodesByCustomerName item) {
            this.eventBus = eventBus;
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            eventBus.post(new OnCustomerNameClickedEvent(item));
        }
    }
}
