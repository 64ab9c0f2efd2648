/*
 * A full-screen progress fragment that asks DealCapController for deal cap options on each resume,
 * either for one deal id or, when given the NO_DEAL id, without one. Replies arrive as events on
 * the fragment's bus and are accepted only when they match this screen's caller id. A backend
 * error shows a toast and closes the cap screen. A NO_DEAL result shows a toast and moves to
 * campaigns. Any other deal opens the deal cap fragment.
 */
package com.velronor.merchant.campaigns.dealcap;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.velronor.merchant.domain.errors.BackendException;
import com.velronor.merchant.domain.events.EventResult;
import com.velronor.merchant.domain.models.Deal;
import com.velronor.merchant.shared.ErrorMapper;
import com.velronor.merchant.shared.inject.base.InjectedEventBusFragment;
import com.velronor.merchant.shared.ui.Alerts;
import com.velronor.merchant.shared.utils.ArgumentFactory;
import com.velronor.redemption.R;

import de.jodamob.android.autolayout.InjectLayout;

@InjectLayout(R.layout.fullscreen_progress)
public class FindDealCapDealsProgressFragment extends InjectedEventBusFragment {

    String deal_id;
    DealCapController dealCapController;
    DealCapInteractor interactor;
    Alerts alerts;
    ErrorMapper errorMapper;

    public static Fragment create(String dealId) {
        Fragment progressFragment = ArgumentFactory.getInstance().set(new FindDealCapDealsProgressFragment(), "DEAL_ID", dealId);
        return progressFragment;
    }

    public static Fragment create() {
        // Uses the NO_DEAL id as the marker for no specific deal, which onResume checks.
        return create(Deal.NO_DEAL.getId());
    }


    @Override
    public void onResume() {
        // A new request is sent on every resume, not only the first.
        super.onResume();
        if (Deal.NO_DEAL.getId().equals(deal_id)) {
            dealCapController.getOptionsWithCapValues(getCallerId(), eventbus);
        } else {
            dealCapController.getOptionsWithCapValues(deal_id, getCallerId(), eventbus);
        }
    }

    private String getCallerId() {
        // A resource id turned into a string serves as the tag that links replies to this screen's
        // requests.
        return String.valueOf(R.id.dealcap_list_call_id);
    }

    public void onEventMainThread(BackendException exception) {
        // Errors tagged for other callers are ignored.
        if (exception.matches(getCallerId())) {
            alerts.showShortToast(errorMapper.getStringForError(exception));
            interactor.closeCapScreen(this);
        }
    }

    public void onEventMainThread(EventResult<Deal> dealEventResult) {
        if (dealEventResult.matches(getCallerId())) {
            onDealResult(dealEventResult.getData());
        }
    }

    private void onDealResult(Deal dealData) {
        // The NO_DEAL result means no deal's cap can be raised.
        if (Deal.NO_DEAL.equals(dealData)) {
            showNoDealsThatCanIncreaseCaps();
        } else {
            interactor.showDealCapFragment(getSupportFragmentManager(), dealData);
        }
    }

    protected FragmentManager getSupportFragmentManager() {
        return getActivity().getSupportFragmentManager();
    }

    private void showNoDealsThatCanIncreaseCaps() {
        alerts.showToast(R.string.dealcap_already_done);
        interactor.moveToCampagins(this);
    }
}
