/*
 * Searches customer names for the adapter. performFiltering runs on the Filter's worker thread and
 * sends a non-empty, digit-free query to ParallelizedNameQueries. It packs the returned
 * NamedVoucherCodes into FilterResults. publishResults then converts them with
 * CustomerNamesDuplicationFinder and pushes them to the adapter. Text that is empty or contains a
 * digit is never sent and yields empty results.
 */
package com.velronor.merchant.redeem.phone;

import android.widget.Filter;

import com.velronor.merchant.domain.models.NamedVoucherCodes;
import com.velronor.merchant.redeem.by_name.CustomerNamesDuplicationFinder;
import com.velronor.merchant.redeem.by_name.ParallelizedNameQueries;
import com.velronor.merchant.redeem.by_name.VoucherCodesByCustomerName;
import com.velronor.merchant.shared.utils.NumberUtil;
import com.velronor.merchant.shared.utils.StringUtils;

import java.util.List;

public class CustomerNamesFilter extends Filter {

    private final CustomerNamesDuplicationFinder duplicationFinder;

    private final CustomerNamesAdapter adapter;
    private final ParallelizedNameQueries queue;

    @Override
    protected FilterResults performFiltering(CharSequence typedName) {
        final FilterResults results = new FilterResults();
        final CharSequence constraint = StringUtils.asNonNull(typedName);
        return filter(constraint, results);
    }

    private FilterResults filter(CharSequence constraint, FilterResults results) {
        // Example: "anna" is queried, while "" or "anna2" skip the query and return the untouched
        // FilterResults, whose count stays 0.
        if (filterIsOk(constraint)) {
            assignFilterResults(results, filterOnBackend(constraint.toString()));
        }
        return results;
    }

    private boolean filterIsOk(CharSequence constraint) {
        return StringUtils.notNullOrEmpty(constraint)
                && !NumberUtil.containsDigit(constraint.toString());
    }

    private List<NamedVoucherCodes> filterOnBackend(CharSequence constraint) {
        // The result list comes back directly from this call, which is acceptable only because
        // performFiltering runs off the main thread.
        return queue.querySync(constraint);
    }

    private void assignFilterResults(FilterResults results, List<NamedVoucherCodes> response) {
        results.values = response;
        // A null response yields count 0, so publishResults treats it the same as an empty list.
        results.count = response != null ? response.size() : 0;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        if (hasResults(results)) {
            adapter.updateList(getForAdapter(results));
        } else {
            // With no results the adapter keeps its previous list but is told its data set is
            // invalid.
            adapter.notifyDataSetInvalidated();
        }
    }

    private boolean hasResults(FilterResults results) {
        return results != null && results.count > 0;
    }

    private List<VoucherCodesByCustomerName> getForAdapter(FilterResults results) {
        // values is only ever set by assignFilterResults in this class, so it always holds the
        // list from querySync. sortByNames turns that flat list into the
        // VoucherCodesByCustomerName entries the rows display.
        List<NamedVoucherCodes> names = (List<NamedVoucherCodes>) results.values;
        return duplicationFinder.sortByNames(names);
    }

    public CustomerNamesFilter(CustomerNamesDuplicationFinder duplicationFinder, CustomerNamesAdapter adapter,
                               ParallelizedNameQueries queue) {
        this.duplicationFinder = duplicationFinder;
        this.adapter = adapter;
        this.queue = queue;
    }
}
