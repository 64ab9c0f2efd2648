/*
 * Sends the deal cap increase and shows its outcome. On view creation it restores any saved
 * options and state and binds the view interactor. Unless a finished result was restored, it sends
 * the selected options' new caps through DealCapController, using its class name as caller id. The
 * result comes back on the event bus, where onEventMainThread sets the screen state to ERROR or
 * SUCCESS and marks each option SUCCESS or ERROR before redrawing. The options list and state are
 * shared mutable fields that every step reads and changes.
 */
package com.velronor.merchant.campaigns.dealcap;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.velronor.merchant.backend.BackendMultiResult;
import com.velronor.merchant.campaigns.dealcap.EditDealCapViewModelWithState.State;
import com.velronor.merchant.domain.events.EventResult;
import com.velronor.merchant.domain.models.Deal;
import com.velronor.merchant.domain.models.DealWithCap;
import com.velronor.merchant.shared.inject.base.InjectedEventBusFragment;
import com.velronor.merchant.shared.utils.ArgumentFactory;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class DealCapIncreaseResultFragment extends InjectedEventBusFragment {

    /**
     * Sent with each request and checked on each result event, so results addressed to other
     * callers on the same bus are ignored.
     */
    private static final String CALLER_ID = DealCapIncreaseResultFragment.class.getName();

    /**
     * Created once with the fragment, bound to each new view in onViewCreated, and unbound in
     * onDestroyView.
     */
    DealCapIncreaseResultViewInteractor viewInteractor = new DealCapIncreaseResultViewInteractor();

    Deal deal;

    /**
     * Replaced by the saved list after a recreation so per-option states survive; its elements are
     * changed in place as results arrive.
     */
    List<EditDealCapViewModelWithState> options;

    DealCapController controller;

    /**
     * Screen-level state: NO_STATE until a request is sent, then IN_PROGRESS, then SUCCESS or
     * ERROR from the result.
     */
    private EditDealCapViewModelWithState.State state = State.NO_STATE;

    public static Fragment create(Deal deal, List<EditDealCapViewModelWithState> optionsWithNewCaps) {
        // Stored under the keys the extra injector reads back into deal and options.
        return ArgumentFactory.getInstance().set(new DealCapIncreaseResultFragment(), "DEAL", deal, "OPTIONS", optionsWithNewCaps);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before the bind and the request check, so both the interactor and
        // shouldTriggerIncreaseCaps see the restored options and state.
        tryToRecoverState(savedInstanceState);
        initViewInteractor(view);
        // True for NO_STATE and IN_PROGRESS. A first display, or a recreation during a request
        // (whose state was not saved), sends a request. The fragment registers on the bus first, as
        // the result can come back before onStart would register it.
        if (shouldTriggerIncreaseCaps()) {
            registerForEvents();
            increaseCaps(options);
        }
        // Drawn after increaseCaps, so a fresh request shows the IN_PROGRESS button and overlay at
        // once.
        updateUi();
    }

    private void initViewInteractor(View view) {
        viewInteractor.bind(deal, EventBus.getDefault(), options, view, new DealCapIncreaseResultActions());
    }

    private void updateUi() {
        viewInteractor.updateUi(options, state);
    }

    private boolean shouldTriggerIncreaseCaps() {
        return isNeitherSuccessNorError();
    }

    private void tryToRecoverState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            recoverOptions(savedInstanceState);
            recoverState(savedInstanceState);
        }
    }

    private void recoverOptions(Bundle savedInstanceState) {
        ArrayList<EditDealCapViewModelWithState> savedOptions = savedInstanceState.getParcelableArrayList("OPTIONS");
        // Absent unless the fragment had reached SUCCESS or ERROR when it was saved; in that case
        // the injected options are kept.
        if (savedOptions != null) {
            options = savedOptions;
        }
    }

    private void recoverState(Bundle savedInstanceState) {
        EditDealCapViewModelWithState.State savedState = savedInstanceState.getParcelable("STATE");
        // Without a saved value the state stays NO_STATE, which makes onViewCreated send the
        // request again.
        if (savedState != null) {
            this.state = savedState;
        }
    }

    private void increaseCaps(List<EditDealCapViewModelWithState> optionsWithNewCaps) {
        List<DealWithCap> changesToDo = convertToDealWithCaps(optionsWithNewCaps);
        // Reset to IN_PROGRESS on every send, including a retry from ERROR, so onSaveInstanceState
        // stops saving the old result while the request is open.
        state = State.IN_PROGRESS;
        // Uses the inherited eventbus, so the result event reaches onEventMainThread on this
        // fragment.
        controller.increaseCap(CALLER_ID, eventbus, changesToDo);
    }

    /**
     * Builds one DealWithCap for each option that is selected and not already SUCCESS. For
     * example, with three selected options where one succeeded earlier, a retry sends two. The
     * list is empty if nothing qualifies.
     */
    private List<DealWithCap> convertToDealWithCaps(List<EditDealCapViewModelWithState> optionsWithNewCaps) {
        List<DealWithCap> changesToDo = new ArrayList<DealWithCap>(optionsWithNewCaps.size());
        for (EditDealCapViewModelWithState option : optionsWithNewCaps) {
            if (isEligibleForUpdate(option)) {
                markOptionIsChangeInProgress(changesToDo, option);
            }
        }
        return changesToDo;
    }

    private boolean isEligibleForUpdate(EditDealCapViewModelWithState option) {
        return option.isSelected() && option.getState() != State.SUCCESS;
    }

    private void markOptionIsChangeInProgress(List<DealWithCap> changesToDo, EditDealCapViewModelWithState option) {
        DealWithCap changeToDo = new DealWithCap(option.getDeal(), calculateNewCap(option));
        changesToDo.add(changeToDo);
        // Marking the option IN_PROGRESS here lets markAllInProgressAsError later flag each sent
        // option that the result does not list as successful.
        option.setState(State.IN_PROGRESS);
    }

    private long calculateNewCap(EditDealCapViewModelWithState option) {
        // The new cap is the current cap plus the added amount: a cap of 100 with 50 added sends
        // 150.
        return option.getDeal().getCap() + option.getAddedAmount();
    }

    public void onEventMainThread(EventResult<BackendMultiResult<DealWithCap>> event) {
        // Events carrying other caller ids are ignored, and the UI is redrawn only after both the
        // state and the options are updated.
        if (event.matches(CALLER_ID)) {
            handleResult(event.getData());
            updateUi();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewInteractor.unbind();
    }

    private void handleResult(BackendMultiResult<DealWithCap> result) {
        updateState(result);
        updateOptions(result);
    }

    private void updateOptions(BackendMultiResult<DealWithCap> result) {
        // Successes are marked first, so anything still IN_PROGRESS afterwards is an option the
        // backend did not confirm, and it becomes ERROR.
        markSuccessfullyUpdatedOptions(result);
        markAllInProgressAsError();
    }

    private void markAllInProgressAsError() {
        for (EditDealCapViewModelWithState option : options) {
            markErrorWhenInProgress(option);
        }
    }

    private void markErrorWhenInProgress(EditDealCapViewModelWithState option) {
        if (option.getState() == State.IN_PROGRESS) {
            option.setState(State.ERROR);
        }
    }

    private void markSuccessfullyUpdatedOptions(BackendMultiResult<DealWithCap> data) {
        for (DealWithCap deal : data.getSuccessFullChanged()) {
            markSuccessfullyUpdatedOption(deal);
        }
    }

    private void markSuccessfullyUpdatedOption(DealWithCap deal) {
        int index = getIndexOfDeal(deal.getDeal());
        if (index != -1) {
            options.get(index).setState(State.SUCCESS);
        }
    }

    private void updateState(BackendMultiResult<DealWithCap> result) {
        // Any error makes the whole screen ERROR, even if some options succeeded; the view then
        // shows the partial-failure message.
        state = result.hasErrors() ? State.ERROR : State.SUCCESS;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only finished results are saved. The options are copied into an ArrayList, the type
        // putParcelableArrayList accepts.
        if (state == State.SUCCESS || state == State.ERROR) {
            outState.putParcelableArrayList("OPTIONS", new ArrayList<EditDealCapViewModelWithState>(options));
            outState.putParcelable("STATE", state);
        }
    }

    /**
     * Linear search that returns the first option whose deal option id matches, or -1 when none
     * does.
     */
    private int getIndexOfDeal(Deal dealToFind) {
        for (int index = 0; index < options.size(); index++) {
            if (isSameOption(dealToFind, index)) {
                return index;
            }
        }
        return -1;
    }

    private boolean isSameOption(Deal dealToFind, int index) {
        String dealOptionId = options.get(index).getDeal().getIds().getDealOptionId();
        // An option with a null id never matches, so such an option is never marked SUCCESS by a
        // result.
        return dealOptionId != null && dealOptionId.equals(dealToFind.getIds().getDealOptionId());
    }

    // true while the increase has not yet finished with success or error
    public boolean isNeitherSuccessNorError() {
        return state != State.ERROR && state != State.SUCCESS;
    }

    /**
     * Supplies the interactor with click listeners, creating a new listener on each call.
     */
    private class DealCapIncreaseResultActions implements DealCapIncreaseResultViewInteractor.Actions {

        @Override
        public View.OnClickListener getOnRetryAction() {
            return new OnRetryClickListener();
        }

        @Override
        public View.OnClickListener getOnDoneAction() {
            return new OnDoneClick();
        }

    }

    private class OnDoneClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Done ends the hosting activity.
            getActivity().finish();
        }
    }

    private class OnRetryClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Retry takes the same path as the first send, which skips options already marked
            // SUCCESS and marks the rest IN_PROGRESS again.
            increaseCaps(options);
        }
    }

}
