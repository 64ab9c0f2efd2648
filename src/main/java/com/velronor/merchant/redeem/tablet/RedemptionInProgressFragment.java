/*
 * Shows the in-progress layout while a purchase is redeemed, then closes through
 * TabletRedemptionInteractor once the outcome arrives on the event bus. On each resume it asks
 * RedemptionController to redeem the purchase, passing the event bus and a caller id. A Purchase
 * event closes the flow with success. A BackendException that matches the caller id closes it with
 * an error. The one exception is an AlreadyRedeemedException with details, which opens a dialog
 * where the user can continue with an updated bill or cancel with the error.
 */
package com.velronor.merchant.redeem.tablet;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentManager;

import com.f2prateek.dart.InjectExtra;
import com.velronor.merchant.domain.errors.AlreadyRedeemedException;
import com.velronor.merchant.domain.errors.BackendException;
import com.velronor.merchant.domain.models.Purchase;
import com.velronor.merchant.redeem.AlreadyRedeemedStatus;
import com.velronor.merchant.redeem.RedemptionController;
import com.velronor.merchant.shared.inject.base.InjectedEventBusFragment;
import com.velronor.merchant.shared.tracking.RedemptionTracker;
import com.velronor.merchant.shared.ui.Alerts;
import com.velronor.merchant.shared.utils.ArgumentFactory;
import com.velronor.redemption.R;

import de.jodamob.android.autolayout.InjectLayout;

@InjectLayout(R.layout.transaction_in_progress)
public class RedemptionInProgressFragment extends InjectedEventBusFragment {

    @InjectExtra("PURCHASE") Purchase purchase;
    RedemptionController controller;
    TabletRedemptionInteractor interactor;
    Alerts alerts;
    RedemptionTracker tracker;

    /**
     * Stores the purchase under the PURCHASE key, which the extra injector later reads back as a
     * required extra.
     */
    public static RedemptionInProgressFragment create (Purchase purchase) {
        return ArgumentFactory.getInstance().set(new RedemptionInProgressFragment(), "PURCHASE", purchase);
    }

    @Override
    public void onResume() {
        super.onResume();

        // This runs on every resume, so coming back to the fragment starts the redeem call again.
        controller.redeem(purchase, eventbus, getCallerId());
    }

    private String getCallerId() {
        // The caller id is the layout resource id as a string, so it is the same for every
        // instance of this fragment. onEventMainThread uses it with matches to pick out errors
        // tagged for this caller.
        return String.valueOf(R.layout.transaction_in_progress);
    }

    public void onEventMainThread(BackendException e){
        // Errors for other callers are ignored. When handleRedemptionError returns true, the
        // dialog it opened decides how the flow ends, so nothing is closed here.
        if(e.matches(getCallerId())){
            if (!handleRedemptionError(e)) {
                interactor.closeRedemptionWithError(getSupportFragmentManager(), e);
            }
        }
    }

    protected FragmentManager getSupportFragmentManager() {
        return getActivity().getSupportFragmentManager();
    }

    public void onEvent(Purchase purchase) {
        // Closing passes on the voucher of the purchase carried by the event, not the one stored
        // in this fragment.
        interactor.closeRedemptionWithSuccess(purchase.getVoucher(), getFragmentManager());
    }

    /**
     * Handles redemption error and allows to change returned result.
     * @param e backend exception
     * @return true if result is not supposed to be returned to caller, false otherwise.
     */
    private boolean handleRedemptionError(BackendException e) {
        // Only an AlreadyRedeemedException with details is handled here. Any other error, or one
        // without details, returns false, so the caller closes with that error.
        if(e instanceof AlreadyRedeemedException) {
                AlreadyRedeemedException alreadyRedeemedException = (AlreadyRedeemedException) e;
                if (alreadyRedeemedException.hasDetails()) {
                    handleAlreadyRedeemedInBetween(e);
                    return true;
                }
            }

        return false;
    }

    private void handleAlreadyRedeemedInBetween(BackendException e) {
        // AlreadyRedeemedStatus.from supplies both the dialog message and the error used when the
        // dialog is cancelled.
        handleAlreadyRedeemedInBetween(AlreadyRedeemedStatus.from((AlreadyRedeemedException) e));
    }

    private void handleAlreadyRedeemedInBetween(AlreadyRedeemedStatus status) {
        tracker.onAlreadyRedeemedInBetween();
        // One CancelWithErrorAction serves both the negative button and dialog cancellation, so
        // both end the flow the same way. The error comes from the status, not from the exception
        // that was received.
        CancelWithErrorAction action = new CancelWithErrorAction(status.getError().asException());
        alerts.createDialog(getActivity())
                .setMessage(status.getMessage(getActivity()))
                .setPositiveButton(R.string.general_continue, new UpdateTotalBillAction())
                .setOnCancelListener(action)
                .setNegativeButton(R.string.general_general_cancel, action)
                .show();
    }

    private class UpdateTotalBillAction implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Continue passes the stored purchase to interactor.update instead of closing the
            // redemption.
            interactor.update(getSupportFragmentManager(), purchase);
        }
    }

    private class CancelWithErrorAction implements DialogInterface.OnCancelListener, DialogInterface.OnClickListener {
        private final BackendException e;

        public CancelWithErrorAction(BackendException e) {
            this.e = e;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Routes the button click to onCancel so both ways of dismissing share one close path.
            onCancel(dialog);
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            // Closes only when a fragment manager is available at the moment the dialog is
            // dismissed.
            if(getSupportFragmentManager() != null){
                interactor.closeRedemptionWithError(getSupportFragmentManager(), e);
            }
        }
    }
}
