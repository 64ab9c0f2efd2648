/*
 * Handles a failed voucher validation. Every error is tracked first. A DuplicateCodeException then
 * opens a CodeDetailsDialogFragment with the security code and customer code, while any other
 * error is posted on the event bus as a VoucherValidationEvent. Both dialog paths open the same
 * dialog and differ only in whether the customer code passed along is empty.
 */
package com.velronor.merchant.redeem.tablet;

import androidx.fragment.app.FragmentManager;

import com.velronor.merchant.domain.errors.BackendException;
import com.velronor.merchant.domain.errors.DuplicateCodeException;
import com.velronor.merchant.domain.errors.RedemptionException;
import com.velronor.merchant.domain.events.VoucherValidationEvent;
import com.velronor.merchant.redeem.by_code.CodeDetailsDialogFragment;
import com.velronor.merchant.shared.tracking.RedemptionTracker;
import com.velronor.merchant.shared.utils.FragmentTransactionsUtil;
import com.velronor.merchant.shared.utils.StringUtils;

import de.greenrobot.event.EventBus;

public class ValidationErrorHandler {
    private static final String EMPTY = "";
    private static final String INPUT_DIALOG_TAG = "controller.input";

    private final EventBus eventBus;
    private final RedemptionTracker tracker;
    private final FragmentTransactionsUtil transactionsUtil;

    public ValidationErrorHandler(EventBus eventBus, RedemptionTracker tracker, FragmentTransactionsUtil transactionsUtil) {
        this.eventBus = eventBus;
        this.tracker = tracker;
        this.transactionsUtil = transactionsUtil;
    }

    public void handleError(FragmentManager fragmentManager, BackendException e) {
        trackError(e);
        if (e instanceof DuplicateCodeException) {
            handleDuplication(fragmentManager, (DuplicateCodeException) e);
        } else {
            handleVoucherError(e);
        }
    }

    private void handleVoucherError(BackendException e) {
        eventBus.post(new VoucherValidationEvent(e));
    }

    private void handleDuplication(FragmentManager fragmentManager, DuplicateCodeException e) {
        askForDetails(fragmentManager, e.getSecurityCode(), e.getCustomerCode());
    }

    /**
     * A RedemptionException gets its own tracking call with the exception. Every other backend
     * error shares one generic error call.
     */
    private void trackError(BackendException e) {
        if (e instanceof RedemptionException) {
            tracker.onValidationResult((RedemptionException) e);
        } else {
            tracker.onValidateionError();
        }
    }

    /**
     * A null or empty customer code is replaced by EMPTY, so the dialog always receives a non-null
     * string. Otherwise the exception's customer code is passed through unchanged.
     */
    private void askForDetails(FragmentManager fragmentManager, String code, String customerCode) {
        if (StringUtils.nullOrEmpty(customerCode))
            askForCustomerCode(fragmentManager, code);
        else
            askForDealId(fragmentManager, code, customerCode);
    }

    /**
     * This method and askForDealId are package-private, unlike the other helpers, so code in this
     * package can open the dialog without a duplicate-code exception.
     */
    void askForCustomerCode(FragmentManager fragmentManager, String code) {
        askForDetailsWithDialog(fragmentManager, code, EMPTY);
    }

    void askForDealId(FragmentManager fragmentManager, String code, String customerCode) {
        askForDetailsWithDialog(fragmentManager, code, customerCode);
    }

    /**
     * Every details dialog is shown under the same INPUT_DIALOG_TAG.
     */
    private void askForDetailsWithDialog(FragmentManager fragmentManager, String code, String customerCode) {
        transactionsUtil.showDialog(
                fragmentManager,
                CodeDetailsDialogFragment.create(code, customerCode),
                INPUT_DIALOG_TAG);
    }
}
