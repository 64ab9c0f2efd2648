/*
 * Shows a deal's options as a selectable list and keeps them in step with other views through an
 * EventBus. bind stores the deal and bus, sets the title, builds the adapter and registers for
 * events; an OptionValueEvent copies added amounts into the held options and refreshes the
 * adapter, while selection changes from the adapter are posted back as OptionSelectedEvent. The
 * option list and deal are saved in a Bundle; on restore the list is rebuilt and a
 * SelectionRestoredEvent is posted. Injection runs in the constructor except in the layout editor.
 */
package com.velronor.merchant.campaigns.dealcap;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velronor.merchant.domain.models.Deal;
import com.velronor.merchant.shared.inject.Dependencies;
import com.velronor.merchant.shared.tracking.DealcapTracker;
import com.velronor.merchant.shared.utils.ViewUtils;
import com.velronor.redemption.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DealCapOptionsListView extends FrameLayout {
    @Inject
    DealcapTracker dealcapTracker;
    /**
     * Replaced on each initRecyclerview call, so getOptionsWithNewCaps and updateOptions need bind
     * or a restore to have run first.
     */
    SelectableDealOptionAdapter adapter;

    @BindView(R.id.list)
    RecyclerView recyclerView;
    @BindView(R.id.deal_title)
    TextView dealTitleView;

    private EventBus eventbus;
    private List<EditDealCapViewModelWithState> options;
    private Deal deal = Deal.NO_DEAL;

    public DealCapOptionsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void onEvent(OptionValueEvent event) {
        updateAll(event.getAsDealOptionList());
    }

    /**
     * In the layout editor this returns before injection, so the preview only shows the inflated
     * layout.
     */
    private void init() {
        getLayoutInflater().inflate(R.layout.deal_cap_options_list_view, this);
        if (isInEditMode()) {
            return;
        }
        inject();
    }

    protected void inject() {
        Dependencies.injectWithUnbinder(this);
    }

    LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(getContext());
    }

    /**
     * Fresh option models start selected with no added amount, and the clean flow lists every one
     * of them.
     */
    public void bind(Deal deal, EventBus eventbus) {
        bind(deal, eventbus, EditDealCapViewModelWithState.convertOptionsToDealOptionsWithState(deal.getDealSubItems()), true);
    }

    /**
     * eventbus and deal are set before initRecyclerview because the adapter it builds reads deal
     * for a single-option title and posts selection changes to eventbus.
     */
    public void bind(Deal deal, EventBus eventbus, List<EditDealCapViewModelWithState> dealCapdeals, boolean cleanCapFlow) {
        this.eventbus = eventbus;
        this.deal = deal;
        initDealTitle(deal, dealCapdeals.size());
        initRecyclerview(dealCapdeals, cleanCapFlow);
        registerToEventBus();
    }

    public void registerToEventBus() {
        if (eventbus != null) {
            eventbus.register(this);
        }
    }

    public List<EditDealCapViewModelWithState> getOptionsWithNewCaps() {
        return adapter.getOptions();
    }

    @Override
    public void onRestoreInstanceState(final Parcelable state) {
        if (state != null && state instanceof Bundle) {
            Bundle bundle = (Bundle) state;

            super.onRestoreInstanceState(bundle.getParcelable("SUPER_STATE"));

            final List<EditDealCapViewModelWithState> optionsRecovered =
                    bundle.getParcelableArrayList("OPTIONS_STATE");
            final Deal dealRestored = bundle.getParcelable("DEAL_STATE");

            // If either entry is missing, for example when state was saved before bind left
            // options null, only the superclass state is restored.
            if (optionsRecovered != null && dealRestored != null) {
                initDealTitle(dealRestored, optionsRecovered.size());
                // Reuses the current adapter's edit mode as the clean-flow flag, so the restored
                // list shows all options or only the selected ones, as it did before.
                initRecyclerview(optionsRecovered, adapter.isOnEditMode());
                notifyOtherViewsOfRestoredState(optionsRecovered);
            }
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    private void notifyOtherViewsOfRestoredState(final List<EditDealCapViewModelWithState> optionsRecovered) {
        // Posting through the view defers the event until after the current restore call returns.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                eventbus.post(new SelectionRestoredEvent(optionsRecovered));
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the registration in bind, so events stop reaching a detached view.
        if (eventbus != null) {
            eventbus.unregister(this);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("SUPER_STATE", super.onSaveInstanceState());
        // options is null until bind or restore has set it. The copy is needed because
        // the Bundle takes an ArrayList.
        bundle.putParcelableArrayList("OPTIONS_STATE", options == null ? null : new ArrayList<>(options));
        bundle.putParcelable("DEAL_STATE", deal);
        return bundle;
    }

    protected void updateOptions(List<EditDealCapViewModelWithState> options) {
        adapter.clear();
        adapter.addAll(!adapter.isOnEditMode() ? getSelectedOptions(options) : options);
        adapter.notifyDataSetChanged();
    }

    public void initRecyclerview(List<EditDealCapViewModelWithState> dealCapdeals, boolean cleanCapFlow) {
        this.options = dealCapdeals;
        // options keeps the full list even when the adapter gets only selected items; with three
        // options and the second unselected, a non-clean flow gives the adapter two items while
        // options holds three.
        adapter = createAdapter(cleanCapFlow ? dealCapdeals : getSelectedOptions(dealCapdeals), cleanCapFlow, displayDealTitleForOption(dealCapdeals));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    private String displayDealTitleForOption(List<EditDealCapViewModelWithState> dealCapdeals) {
        return dealCapdeals.size() == 1 ? deal.getTitle() : null;
    }

    ArrayList<EditDealCapViewModelWithState> getSelectedOptions(List<EditDealCapViewModelWithState> options) {
        ArrayList<EditDealCapViewModelWithState> selected = new ArrayList<>();
        for (EditDealCapViewModelWithState option : options) {
            if (option.isSelected()) {
                selected.add(option);
            }
        }
        return selected;
    }

    SelectableDealOptionAdapter createAdapter(List<EditDealCapViewModelWithState> elements,
                                              boolean clean,
                                              String dealTitleForOptions) {
        // The boolean passed is true only for a clean flow with at least two elements.
        return new SelectableDealOptionAdapter(elements,
                new MyOptionsCheckedChangedPropagator(),
                dealcapTracker,
                clean && elements.size() > 1,
                dealTitleForOptions);
    }

    private void initDealTitle(Deal deal, int numberOfOptions) {
        dealTitleView.setText(deal.getTitle());
        ViewUtils.showOrRemove(numberOfOptions != 1, dealTitleView);
    }

    /**
     * Pairs entries by position and stops at the shorter list: three held options and two incoming
     * values update only the first two.
     */
    private void updateAll(List<? extends EditDealCapViewModel> option) {
        for (int i = 0; i < options.size() && i < option.size(); i++) {
            EditDealCapViewModelWithState capDealOptionViewModelWithState = options.get(i);
            capDealOptionViewModelWithState.setAddedAmount(option.get(i).getAddedAmount());
        }
        updateOptions(options);
    }

    private class MyOptionsCheckedChangedPropagator implements SelectableDealOptionAdapter.OptionsCheckedChangedPropagator {
        @Override
        public void onOptionsCheckedChanged(List<EditDealCapViewModelWithState> deals) {
            eventbus.post(new OptionSelectedEvent(deals));
        }
    }
}
