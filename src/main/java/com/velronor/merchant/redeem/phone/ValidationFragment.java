/*
 * Screen where the user types a voucher code or a customer name and asks to validate or redeem it.
 * Button clicks, the keyboard's send action and text edits arrive through the view binding. Each
 * path reads the text field and then chooses one of three actions: a voucher-code lookup, a
 * by-name lookup for the customer picked from the suggestion drop-down, or opening that drop-down.
 * Results go to the host activity as a Validator, and the no-results screen is shown or hidden
 * through ValidationInteractor. selectedCustomer links the suggestion click, the later validate
 * check and the saved state.
 */
package com.velronor.merchant.redeem.phone;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.velronor.merchant.domain.events.NoResultsForName;
import com.velronor.merchant.domain.events.OnCustomerNameClickedEvent;
import com.velronor.merchant.domain.models.VoucherCodes;
import com.velronor.merchant.redeem.by_name.ParallelizedNameQueries;
import com.velronor.merchant.redeem.by_name.RbNDetector;
import com.velronor.merchant.redeem.by_name.VoucherCodesByCustomerName;
import com.velronor.merchant.settings.CountryConfiguration;
import com.velronor.merchant.shared.DisplayOptions;
import com.velronor.merchant.shared.inject.base.InjectedEventBusFragment;
import com.velronor.merchant.shared.tracking.RbNTracker;
import com.velronor.merchant.shared.tracking.RedemptionTracker;
import com.velronor.merchant.shared.ui.Alerts;
import com.velronor.merchant.shared.utils.AutoCompleteFix;
import com.velronor.merchant.shared.utils.CustomerNameFormatter;
import com.velronor.merchant.shared.utils.DownCast;
import com.velronor.merchant.shared.utils.SoftKeyboard;
import com.velronor.merchant.shared.utils.StringUtils;
import com.velronor.merchant.shared.utils.ViewUtils;
import com.velronor.redemption.R;

public class ValidationFragment extends InjectedEventBusFragment {

    private static final String SELECTED = "SELECTED";

    /**
     * Stays Validator.NONE until onAttach replaces it with the host activity, so validate and
     * quickRedeem reach the activity only after attachment.
     */
    Validator validator = Validator.NONE;
    ValidationInteractor uiController;
    SoftKeyboard keyboard;
    ParallelizedNameQueries queue;
    RbNTracker rbNTracker;
    DisplayOptions options;
    CountryConfiguration configuration;
    Alerts alerts;
    CustomerNameFormatter customerNameFormatter;
    @BindView(R.id.securityCode) AutoCompleteTextView securityCodeView;
    @BindView(R.id.validateHint) TextView textHint;
    @BindView(R.id.redeem_button) Button redeemButton;
    @BindView(R.id.validate_button) Button validateButton;
    private LayoutInflater inflater;
    RedemptionTracker tracker;

    /**
     * Customer last picked from the name suggestions, and NONE until a pick happens.
     * isPreselectedName compares the field's text with this customer's formatted name to decide
     * whether a press reuses the pick.
     */
    private VoucherCodesByCustomerName selectedCustomer = VoucherCodesByCustomerName.NONE;

    public static Fragment create() {
        return new ValidationFragment();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.validate_button)
    public void onValidationClick() {
        validate();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.redeem_button)
    public void onRedeemClick() {
        redeem();
    }

    @SuppressWarnings("unused")
    public void onTextEntered(CharSequence s) {
        track(s);
        uiController.hideNoResultsIfShown(getSupportFragmentManager());
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(NoResultsForName event) {
        rbNTracker.onNoRbnResults();
        uiController.showNoResultsScreen(getSupportFragmentManager(),
                event.getQuery());
    }

    protected FragmentManager getSupportFragmentManager() {
        return getActivity().getSupportFragmentManager();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(OnCustomerNameClickedEvent event) {
        // Writing the formatted name into the field first makes isPreselectedName true for that
        // same text, so a later validate press reuses this customer instead of treating the text
        // as a code.
        selectedCustomer = event.get();
        securityCodeView.setText(customerNameFormatter.getName(selectedCustomer.getName()));
        hideKeyboard();
        validate(selectedCustomer);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        validator = DownCast.cast(Validator.class, activity);
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A saved bundle replaces the customer with the one written by onSaveInstanceState; on
        // first creation the field keeps its NONE default.
        selectedCustomer = savedInstanceState == null ? selectedCustomer :
                savedInstanceState.<VoucherCodesByCustomerName>getParcelable(SELECTED);
        prepareUi();
    }

    @Override
    protected void onAfterInjection(Bundle savedInstanceState) {
        super.onAfterInjection(savedInstanceState);
        AutoCompleteFix.preventPopupOnRestore(securityCodeView, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(SELECTED, selectedCustomer);
    }

    private void track(CharSequence s) {
        if (s.length() == 0) {
            rbNTracker.onClearQuery();
        }
    }

    private void prepareUi() {
        updateVisibilities();
        updateButton();
        updateCodeView();
    }

    private void updateVisibilities() {
        ViewUtils.showOrRemove(configuration.getCountry().isUSRegion(), redeemButton);
    }

    private void updateCodeView() {
        setHintText();
        showKeyboard();
        enableRedeemByNameIfNeeded();
    }

    private void setHintText() {
        textHint.setText(configuration.getCountry().isUSRegion() ?
                R.string.redemption_enter_barcode_long : R.string.redemption_enter_security_long);
    }

    private void enableRedeemByNameIfNeeded() {
        // Name suggestions are attached only when DisplayOptions allows redeem-by-name; the
        // adapter gets the same event bus, query runner and formatter this fragment uses.
        if (options.canRedeemByName()) {
            securityCodeView.setAdapter(
                    new CustomerNamesAdapter(eventbus, inflater, queue, customerNameFormatter));
        }
    }

    private void showKeyboard() {
        securityCodeView.requestFocus();
        keyboard.showKeyboard(securityCodeView);
    }

    protected void updateButton() {
        // US-region countries keep the label from the layout; all others relabel the button as a
        // voucher search.
        if (!configuration.getCountry().isUSRegion()) {
            validateButton.setText(R.string.redemption_search_voucher);
        }
    }

    @OnEditorAction(R.id.securityCode)
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the send action triggers validation and returns true to consume the action; other
        // actions return false so the text view handles them itself.
        if (EditorInfo.IME_ACTION_SEND == actionId) {
            validate();
            return true;
        }
        return false;
    }

    void clearCurrentFlow() {
        // Setting empty text fires the text watcher, so onTextEntered reports a cleared query and
        // removes any no-results screen.
        securityCodeView.setText("");
    }

    private void validate(String codeOrName) {
        if (StringUtils.nullOrEmpty(codeOrName)) {
            alerts.showToast(R.string.redemption_error_no_code);
        } else {
            validateCodeOrName(codeOrName);
        }
    }

    private void validateCodeOrName(String codeOrName) {
        // Order matters here. The picked customer is checked before the name test, so text equal
        // to that customer's formatted name validates the customer directly instead of reopening
        // the drop-down. Text that RbNDetector judges to be a name but that was not picked only
        // shows suggestions. Anything else becomes a voucher code with an empty second value.
        if (isPreselectedName(codeOrName)) {
            validate(selectedCustomer);
        }
        else if (isTypedName(codeOrName)) {
            securityCodeView.showDropDown();
        }
        else {
            validate(new VoucherCodes(codeOrName, ""));
        }
    }

    private boolean isTypedName(String codeOrName) {
        return RbNDetector.isNameForSure(codeOrName);
    }

    private boolean isPreselectedName(String codeOrName) {
        return customerNameFormatter.getName(selectedCustomer.getName()).equals(codeOrName);
    }

    private void validate(VoucherCodesByCustomerName codes) {
        hideKeyboard();
        rbNTracker.onRbnAttempt(codes);
        validator.validate(codes);
    }

    private void validate(VoucherCodes codes) {
        hideKeyboard();
        tracker.onValidateCode();
        validator.validate(codes, false);
    }

    private void hideKeyboard() {
        keyboard.hideKeyboard(getView());
        securityCodeView.dismissDropDown();
    }

    private void validate() {
        validate(getSecurityCode());
    }

    private void redeem() {
        redeem(getSecurityCode());
    }

    private void redeem(String codeOrName) {
        // Unlike validate, this routes text that RbNDetector judges to be a name into the validate
        // flow, where it can match the picked customer or open suggestions. Any other non-empty
        // text goes straight to quickRedeem as a code with an empty second value.
        if (StringUtils.nullOrEmpty(codeOrName)) {
            alerts.showToast(R.string.redemption_error_no_code);
        } else if (isTypedName(codeOrName)) {
            validate(codeOrName);
        }
        else {
            redeem(new VoucherCodes(codeOrName, ""));
        }
    }

    private void redeem(VoucherCodes codes) {
        hideKeyboard();
        validator.quickRedeem(codes);
    }

    private String getSecurityCode() {
        return securityCodeView.getText().toString();
    }
}
