/*
 * Tablet screen for redeeming by customer name. While the fragment has an activity, each edit of
 * the name field records a cleared query, shows progress and starts a search through
 * RedeemByNameAdapterHandler, hides the empty view, and moves the result handler and event bus on
 * to the next entry. Each search reports back in two ways: the handler fills the
 * CustomerNamesAdapter, and a SearchQueryResult event removes progress and shows the empty view
 * when nothing matched. Clicking a name opens either single-customer results or a customer
 * chooser, both under request code 8001, and onActivityResult handles what they return.
 */
package com.velronor.merchant.redeem.tablet;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.velronor.merchant.domain.events.NextEntryEvent;
import com.velronor.merchant.domain.events.OnItemClickedEvent;
import com.velronor.merchant.domain.events.SearchQueryResult;
import com.velronor.merchant.redeem.by_name.EmptyViewBuilder;
import com.velronor.merchant.redeem.by_name.VoucherCodesByCustomerName;
import com.velronor.merchant.shared.inject.base.InjectedEventBusFragment;
import com.velronor.merchant.shared.tracking.RbNTracker;
import com.velronor.merchant.shared.tracking.RedemptionTracker;
import com.velronor.merchant.shared.utils.SoftKeyboard;
import com.velronor.merchant.shared.utils.StringUtils;
import com.velronor.merchant.shared.utils.ViewUtils;
import com.velronor.redemption.R;

import javax.inject.Inject;

public class RedemptionByNameTabletFragment extends InjectedEventBusFragment implements TrackableFragment {

    @BindView(R.id.suggestions) RecyclerView customerNames;
    @BindView(android.R.id.empty) View emptyView;
    @BindView(R.id.customer_name) EditText textView;
    @BindView(android.R.id.progress) View progressView;
    @BindView(R.id.name_not_found_label) TextView label;
    @BindView(R.id.result_view) RedemptionResultView resultView;

    @Inject SoftKeyboard keyboard;
    @Inject RedemptionTracker tracker;
    @Inject RbNTracker rbNtracker;
    @Inject EmptyViewBuilder emptyViewBuilder;
    @Inject RedeemByNameAdapterHandler redeemByNameAdapterHandler;
    @Inject RedemptionResultHandler redemptionResultHandler;
    @Inject RedemptionSearchInteractor interactor;

    /**
     * Created in onActivityCreated and handed to the adapter handler; it must be reconnected on
     * each resume because onPause disconnects it.
     */
    private CustomerNamesAdapter adapter;

    public RedemptionByNameTabletFragment() {
        // Trackers start as NONE so they are set even before injection runs.
        tracker = RedemptionTracker.NONE;
        rbNtracker = RbNTracker.NONE;
    }

    public static RedemptionByNameTabletFragment create() {
        return new RedemptionByNameTabletFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new CustomerNamesAdapter(LayoutInflater.from(getActivity()), eventbus);
        customerNames.setAdapter(adapter);
        LinearLayoutManager layoutManager = createLayoutManager();
        customerNames.setLayoutManager(layoutManager);
        redeemByNameAdapterHandler.connect(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause disconnects the handler, so resuming must reconnect it or find would drop every
        // later search.
        redeemByNameAdapterHandler.connect(adapter);
    }

    @Override
    public void onPause() {
        super.onPause();
        redeemByNameAdapterHandler.disconnect();
    }


    @SuppressWarnings("unused")
    public void onEventMainThread(SearchQueryResult event) {
        if (event.isEmpty()) {
            rbNtracker.onNoRbnResults();
        }
        removeProgress();
        showEmptyViewIfNeeded(event);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(OnItemClickedEvent<VoucherCodesByCustomerName> event) {
        keyboard.hideKeyboard(getView());
        validate(event.getItem());
    }

    @OnTextChanged(value = R.id.customer_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onNameChanged(CharSequence name) {
        // Text changes that arrive while no activity is attached are ignored.
        if (isAlive()) {
            track(name);
            searchForName(name);
            hideEmptyView();
            sendUpdateEvent();
        }
    }

    @OnEditorAction(R.id.customer_name)
    public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        // Returns true for both the search action and a hardware Enter key and only hides the
        // keyboard, since onNameChanged already runs the search.
        if (isEnterKey(actionId, keyEvent)) {
            keyboard.hideKeyboard(view);
            return true;
        }
        return false;
    }

    boolean isAlive() {
        return getActivity() != null;
    }

    @Override
    public void trackSelected() {
        tracker.onNameModeClicked();
    }

    private void track(CharSequence name) {
        // Only an emptied field is reported; non-empty queries are not tracked here.
        if (name.length() == 0) {
            rbNtracker.onClearQuery();
        }
    }

    private boolean isEnterKey(int actionId, KeyEvent keyEvent) {
        return isSoftKeyboardEnter(actionId) || isHardwareKeyboardEnter(keyEvent);
    }

    private boolean isHardwareKeyboardEnter(KeyEvent keyEvent) {
        // keyEvent can be null when the action comes from an input method, hence the null check.
        return keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER;
    }

    private void validate(VoucherCodesByCustomerName voucherCodesByCustomerName) {
        rbNtracker.onRbnAttempt(voucherCodesByCustomerName);
        // One customer goes straight to results; a name shared by several customers first shows a
        // chooser in the activity's fragment manager.
        if (!voucherCodesByCustomerName.hasMultipleCustomers()) {
            interactor.showResultsForSingleCustomer(this, getActivity(), voucherCodesByCustomerName, 8001);
        } else {
            interactor.showRbNCustomers(getActivity().getSupportFragmentManager(), voucherCodesByCustomerName, this, 8001);
        }
    }

    private void removeProgress() {
        ViewUtils.removeView(progressView);
    }

    private void hideEmptyView() {
        ViewUtils.removeView(emptyView);
    }

    private void sendUpdateEvent() {
        redemptionResultHandler.handleNextEvent(resultView);
        eventbus.post(new NextEntryEvent());
    }

    private void searchForName(CharSequence name) {
        if (!isInvalidName(name)) {
            // Progress is shown before the search starts and removed when SearchQueryResult
            // arrives.
            showProgress();
            redeemByNameAdapterHandler.find(name);
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for the 8001 requests started in validate are handled; other codes reach
        // only super.
        if (requestCode == 8001) {
            if (redemptionResultHandler.shouldClearInputField(resultCode)) {
                clearNameInputField();
            }
            redemptionResultHandler.handle(resultCode, data, resultView);
        }
    }

    private boolean isInvalidName(CharSequence name) {
        // True for null or empty text, so an empty field starts no search, though onNameChanged
        // still hides the empty view and sends the next-entry update.
        return StringUtils.nullOrEmpty(name) || name.length() < 1;
    }

    private void showProgress() {
        ViewUtils.showView(progressView);
        hideEmptyView();
    }

    private void showEmptyViewIfNeeded(SearchQueryResult searchQuery) {
        // The empty view is shown only when the search found nothing, and the label is updated
        // with the query text either way.
        ViewUtils.showOrRemove(searchQuery.isEmpty(), emptyView);
        emptyViewBuilder.update(label, searchQuery.getQuery());
    }

    private LinearLayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
    }

    private void clearNameInputField() {
        // Clearing the text fires onNameChanged, which records a cleared query, starts no search
        // and hides the empty view.
        textView.setText("");
    }

    private boolean isSoftKeyboardEnter(int actionId) {
        // The search IME action counts as Enter for the name field.
        return actionId == EditorInfo.IME_ACTION_SEARCH;
    }
}
