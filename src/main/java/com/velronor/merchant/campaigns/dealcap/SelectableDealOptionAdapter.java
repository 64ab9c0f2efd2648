/*
 * RecyclerView adapter that shows one selectable row per deal cap option. onBindViewHolder hands
 * each row its item, a shared checked-change listener, the edit-mode flag and a title. When a
 * row's checkbox toggles, that listener writes the new selection into the model, refreshes the row
 * and passes the whole option list to the propagator supplied at construction.
 */
package com.velronor.merchant.campaigns.dealcap;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velronor.merchant.shared.tracking.DealcapTracker;
import com.velronor.redemption.R;

import java.util.ArrayList;
import java.util.List;

public class SelectableDealOptionAdapter extends RecyclerView.Adapter<SelectableDealOptionViewHolder> {

    /**
     * The constructor copies the caller's list into a new ArrayList, so later changes to the
     * caller's list do not change the rows.
     */
    private List<EditDealCapViewModelWithState> options = new ArrayList<>();
    /**
     * A single listener is shared by every view holder; it finds the model by the adapter position
     * each holder reports.
     */
    private final SelectableDealOptionAdapter.OnOptionCheckedChanged optionCheckedChangedListener = new SelectableDealOptionAdapter.OnOptionCheckedChanged();
    private final OptionsCheckedChangedPropagator optionsChangedPropagator;
    private final DealcapTracker dealcapTracker;
    private boolean isOnEditMode;
    private String dealTitle;

    SelectableDealOptionAdapter(List<EditDealCapViewModelWithState> increases, OptionsCheckedChangedPropagator onCheckedChangedListener, DealcapTracker dealcapTracker, boolean isOnEditMode, String dealTitle) {
        this.dealcapTracker = dealcapTracker;
        this.options = new ArrayList<>(increases);
        this.optionsChangedPropagator = onCheckedChangedListener;
        this.isOnEditMode = isOnEditMode;
        this.dealTitle = dealTitle;
    }

    @Override
    public SelectableDealOptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectableDealOptionViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(viewType, parent, false), dealcapTracker);
    }

    @Override
    public void onBindViewHolder(SelectableDealOptionViewHolder holder, int position) {
        EditDealCapViewModelWithState item = options.get(position);
        holder.update(item, optionCheckedChangedListener, isOnEditMode, getOptionTitle(item));
    }

    String getOptionTitle(EditDealCapViewModelWithState item) {
        // A non-null deal title overrides every option's own title; for example, a dealTitle of
        // "Spa day" labels all rows "Spa day".
        return dealTitle == null ? item.getTitle() : dealTitle;
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    /**
     * Neither addAll nor clear notifies the RecyclerView, so the caller must call a notify method
     * after changing the list.
     */
    public void addAll(List<EditDealCapViewModelWithState> options) {
        this.options.addAll(options);
    }

    public void clear() {
        options.clear();
    }

    public boolean isOnEditMode() {
        return isOnEditMode;
    }

    ArrayList<EditDealCapViewModelWithState> getOptions() {
        return new ArrayList<>(options);
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id doubles as the view type, and onCreateViewHolder inflates it directly.
        return R.layout.list_item_selectable_deal_option;
    }

    private class OnOptionCheckedChanged implements SelectableDealOptionViewHolder.OnCheckedChanged {

        @Override
        public void onCheckedChanged(int position, boolean isChecked) {
            options.get(position).setSelected(isChecked);
            notifyItemChanged(position);
            // The propagator receives the adapter's live internal list, not a copy, so it sees the
            // selection just written above.
            optionsChangedPropagator.onOptionsCheckedChanged(options);
        }
    }

    public interface OptionsCheckedChangedPropagator {
        void onOptionsCheckedChanged(List<EditDealCapViewModelWithState> options);
    }
}
