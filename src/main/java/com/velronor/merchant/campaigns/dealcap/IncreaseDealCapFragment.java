/*
 * A screen for choosing deal cap increases. It binds the editable values view and the options list
 * to the deal and to a private event bus, uiEventbus, which it registers on instead of the base
 * bus. The update button is enabled only when Calculator reports a positive total increase. That
 * check is repeated on every option value, option selected and selection restored event, and after
 * a restore. Pressing the button tracks the total and asks the interactor to start the increase.
 */
package com.velronor.merchant.campaigns.dealcap;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.velronor.merchant.domain.models.Deal;
import com.velronor.merchant.shared.inject.base.InjectedEventBusFragment;
import com.velronor.merchant.shared.tracking.DealcapTracker;
import com.velronor.merchant.shared.utils.ArgumentFactory;
import com.velronor.redemption.R;

import de.greenrobot.event.EventBus;

import java.util.List;

public class IncreaseDealCapFragment extends InjectedEventBusFragment {

    /**
     * Each fragment builds its own bus, so events between this screen and its child views stay
     * within the screen.
     */
    protected EventBus uiEventbus = EventBus.builder().build();

    @BindView(R.id.editable_values) EditableDealCapValuesView dealCapValuesView;
    @BindView(R.id.options_data) DealCapOptionsListView dealCapListView;
    @BindView(R.id.update_cap) View updateButton;
    DealcapTracker tracker;
    DealCapInteractor interactor;

    Deal deal;

    public static IncreaseDealCapFragment create(Deal deal) {
        IncreaseDealCapFragment dealCapFragment =  new IncreaseDealCapFragment();
        ArgumentFactory.getInstance().set(dealCapFragment, "DEAL", deal);
        return dealCapFragment;

    }

    @Override
    protected void registerForEvents() {
        // Overrides the base registration so this fragment listens on uiEventbus.
        uiEventbus.register(this);
    }

    @Override
    protected void unregisterForEvents() {
        uiEventbus.unregister(this);
    }

    @Override
    protected void onAfterInjection(Bundle savedInstanceState) {
        super.onAfterInjection(savedInstanceState);
        // Both views register on uiEventbus in bind; deal must already be set at this point.
        dealCapValuesView.bind(deal, uiEventbus);
        dealCapListView.bind(deal, uiEventbus);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            // state was restored (e.g. after rotation), so update the button from the restored selection
            updateButton(dealCapListView.getOptionsWithNewCaps());
        }
    }

    @OnClick(R.id.update_cap) public void onPositiveButtonClicked() {
        List<EditDealCapViewModelWithState> options = dealCapListView.getOptionsWithNewCaps();
        // The tracker gets the summed increase before the increase is triggered.
        tracker.onUpdate(Calculator.getNewTotalIncreases(options));
        interactor.triggerDealCapIncreasse(deal, options, getActivity());
    }

    public void onEventMainThread(OptionValueEvent optionValueEvent) {
        List<? extends EditDealCapViewModel> filtered = optionValueEvent.getAsDealOptionList();
        updateButton(filtered);
    }

    public void onEventMainThread(OptionSelectedEvent optionSelected) {
        List<? extends EditDealCapViewModel> increases = optionSelected.getIncreases();
        updateButton(increases);
    }

    public void onEventMainThread(SelectionRestoredEvent selectionRestoredEvent) {
        List<? extends EditDealCapViewModel> increases = selectionRestoredEvent.getIncreases();
        updateButton(increases);
    }

    private void updateButton(List<? extends EditDealCapViewModel> increases) {
        updateButton.setEnabled(shouldEnableDealcapButton(increases));
    }

    private boolean shouldEnableDealcapButton(List<? extends EditDealCapViewModel> increases) {
        // Enabled only for a strictly positive total: a total of 0 disables the button, as does a
        // negative one.
        return 0 < Calculator.getNewTotalIncreases(increases);
    }
}
