/*
 * Reacts to backend failures during phone validation by first reporting every error to the tracker
 * and then choosing a response. A duplicate-code error opens a code-details dialog seeded with the
 * exception's security and customer codes. Any other error shows a short toast and may reopen the
 * scanner. The dialog path checks the attached state before touching the activity, so a duplicate
 * arriving after detachment shows nothing.
 */
package com.velronor.merchant.redeem.phone;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.velronor.merchant.domain.errors.BackendException;
import com.velronor.merchant.domain.errors.DuplicateCodeException;
import com.velronor.merchant.domain.errors.RedemptionException;
import com.velronor.merchant.redeem.by_code.CodeDetailsDialogFragment;
import com.velronor.merchant.shared.ErrorMapper;
import com.velronor.merchant.shared.tracking.RedemptionTracker;
import com.velronor.merchant.shared.ui.Alerts;
import com.velronor.merchant.shared.ui.AttachableUi;
import com.velronor.merchant.shared.utils.FragmentTransactionsUtil;
import com.velronor.merchant.shared.utils.StringUtils;

/**
 * This class is responsible for handling the interactions with the user that may occur during phone validation.
 * Different user questions dialogs may occur if additional information is needed for validating the code.
 */
public class ValidationUserQuestionsController extends AttachableUi {

    private final PhoneRedemptionInteractor interactor;
    private final RedemptionTracker tracker;
    private final ErrorMapper errors;
    private final Alerts alerts;
    private final FragmentTransactionsUtil transactionsUtil;

    public ValidationUserQuestionsController(PhoneRedemptionInteractor interactor,
            RedemptionTracker tracker, ErrorMapper errors, Alerts alerts, FragmentTransactionsUtil transactionsUtil) {
        this.interactor = interactor;
        this.tracker = tracker;
        this.errors = errors;
        this.alerts = alerts;
        this.transactionsUtil = transactionsUtil;
    }

    /**
     * Tracking runs before dispatch so both branches are recorded. reopenCameraOnFailure only
     * affects the non-duplicate branch, because a duplicate goes to the details dialog instead.
     */
    public void handleError(BackendException e, FragmentManager fragments, boolean reopenCameraOnFailure) {
        trackError(e);
        if (e instanceof DuplicateCodeException) {
            handleDuplication((DuplicateCodeException) e);
        } else {
            handleVoucherError(e, fragments, reopenCameraOnFailure);
        }
    }

    /**
     * The toast text comes from ErrorMapper, and the fragment manager is used only when the
     * scanner is reopened.
     */
    private void handleVoucherError(BackendException e, FragmentManager fragments, boolean reopenCameraOnFailure) {
        alerts.showShortToast(errors.getStringForError(e));
        if (reopenCameraOnFailure) {
            interactor.showScanner(fragments);
        }
    }

    private void handleDuplication(DuplicateCodeException e) {
        askForDetails(e.getSecurityCode(), e.getCustomerCode());
    }

    /**
     * A RedemptionException is reported together with its validation result. Any other backend
     * error is counted as a generic validation error.
     */
    private void trackError(BackendException e) {
        if (e instanceof RedemptionException) {
            tracker.onValidationResult((RedemptionException) e);
        } else {
            tracker.onValidateionError();
        }
    }

    /**
     * A null or empty customer code routes to askForCustomerCode, which hands the dialog an empty
     * string. Otherwise the known customer code goes through askForDealId to the dialog. Example:
     * a customer code of null or "" takes the first branch.
     */
    private void askForDetails(@NonNull String securityCode, @Nullable String exceptionCustomerCode) {
        boolean customerCodeMissing = StringUtils.nullOrEmpty(exceptionCustomerCode);
        if (customerCodeMissing) {
            askForCustomerCode(securityCode);
        } else {
            askForDealId(securityCode, exceptionCustomerCode);
        }
    }

    /**
     * Returns silently when detached, because the dialog needs the attached activity.
     */
    void askForCustomerCode(String securityCode) {
        if (isDetached()) {
            return;
        }
        askForDetailsWithDialog(securityCode, "");
    }

    /**
     * Uses the same detached guard as askForCustomerCode, but here the non-empty customer code
     * from the exception is forwarded.
     */
    void askForDealId(String securityCode, @NonNull String exceptionCustomerCode) {
        if (isDetached()) {
            return;
        }
        askForDetailsWithDialog(securityCode, exceptionCustomerCode);
    }

    private void askForDetailsWithDialog(String securityCode, String exceptionCustomerCode) {
        CodeDetailsDialogFragment codeDetailsDialog = CodeDetailsDialogFragment.create(securityCode, exceptionCustomerCode);
        // Uses the activity's own fragment manager, not the one passed to handleError, with the
        // fixed string "controller.input".
        transactionsUtil.showDialog(getActivity().getSupportFragmentManager(), codeDetailsDialog, "controller.input");
    }

}
