/*
 * Backs a list of customer names that fills as the user types. getFilter builds a
 * CustomerNamesFilter that queries ParallelizedNameQueries. The filter hands its results back
 * through updateList, which replaces the whole list and notifies observers. getView inflates
 * list_item_names rows when needed, keeps a ConsumerNameListItem holder in each row's tag and
 * rebinds it to the entry at the requested position.
 */
package com.velronor.merchant.redeem.phone;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.velronor.merchant.redeem.by_name.CustomerNamesDuplicationFinder;
import com.velronor.merchant.redeem.by_name.ParallelizedNameQueries;
import com.velronor.merchant.redeem.by_name.VoucherCodesByCustomerName;
import com.velronor.merchant.shared.utils.CustomerNameFormatter;
import com.velronor.redemption.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CustomerNamesAdapter extends BaseAdapter implements Filterable {

    /**
     * Backing list for getCount, getItem and getView; only updateList changes it, and it replaces
     * every entry at once.
     */
    private final List<VoucherCodesByCustomerName> resultList = new ArrayList<>();

    private final EventBus eventBus;
    private final LayoutInflater inflater;
    private final ParallelizedNameQueries queue;
    private final CustomerNameFormatter customerNameFormatter;

    public CustomerNamesAdapter(EventBus eventBus, LayoutInflater inflater, ParallelizedNameQueries queue,
                                CustomerNameFormatter customerNameFormatter) {
        this.eventBus = eventBus;
        this.inflater = inflater;
        this.queue = queue;
        this.customerNameFormatter = customerNameFormatter;
    }

    void updateList(final List<VoucherCodesByCustomerName> results) {
        resultList.clear();
        resultList.addAll(results);
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new filter and duplication finder, so separate filters share no state
        // beyond the adapter and the query queue.
        CustomerNamesDuplicationFinder duplicationFinder = new CustomerNamesDuplicationFinder();
        return new CustomerNamesFilter(duplicationFinder, this, queue);
    }

    @Override
    public int getCount() {
        return resultList.size();
    }

    @Override
    public VoucherCodesByCustomerName getItem(int position) {
        return resultList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id refers to a given customer only until the next
        // updateList.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows already carry their holder in the tag; only new rows are inflated and
        // given one.
        if (convertView == null) {
            convertView = createNewView(parent);
        }
        bindView(position, (ConsumerNameListItem) convertView.getTag());
        return convertView;
    }

    private View createNewView(ViewGroup parent) {
        View result = inflater.inflate(R.layout.list_item_names, parent, false);
        result.setTag(new ConsumerNameListItem(eventBus, result, customerNameFormatter));
        return result;
    }

    private void bindView(int position, ConsumerNameListItem holder) {
        // A row with no tag is returned as it is instead of being bound.
        if (holder != null) {
            holder.bind(getItem(position));
        }
    }

}
