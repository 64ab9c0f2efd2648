/*
 * Shows a progress screen while a purchase total is updated. Each resume asks RedemptionController
 * to update the purchase, passing the fragment's event bus and a caller id built from its hash
 * code. Replies arrive on the event bus: a BackendException carrying this caller id closes the
 * flow with an error, and a Purchase event closes it with success. The purchase comes from the
 * arguments that create sets.
 */
package com.velronor.merchant.redeem.tablet;

import androidx.fragment.app.FragmentManager;

import com.velronor.merchant.domain.errors.BackendException;
import com.velronor.merchant.domain.models.Purchase;
import com.velronor.merchant.redeem.RedemptionController;
import com.velronor.merchant.shared.inject.base.InjectedEventBusFragment;
import com.velronor.merchant.shared.utils.ArgumentFactory;
import com.velronor.redemption.R;

import de.jodamob.android.autolayout.InjectLayout;

@InjectLayout(R.layout.transaction_in_progress)
public class UpdateRedemptionInProgressFragment extends InjectedEventBusFragment {
    static final String PURCHASE = "PURCHASE";

    Purchase purchase;
    RedemptionController controller;
    TabletRedemptionInteractor interactor;

    public static UpdateRedemptionInProgressFragment create(Purchase purchase) {
        return ArgumentFactory.getInstance().set(new UpdateRedemptionInProgressFragment(), PURCHASE, purchase);
    }

    @Override public void onResume() {
        super.onResume();
        controller.updateTotal(purchase, eventbus, getCallerId());
    }

    private String getCallerId() {
        return String.valueOf(hashCode());
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(BackendException exception) {
        if (exception.matches(getCallerId())) {
            interactor.closeRedemptionWithError(getSupportFragmentManager(), exception);
        }
    }

    protected FragmentManager getSupportFragmentManager() {
        return getActivity().getSupportFragmentManager();
    }

    /**
     * Unlike the error handler, this accepts any posted Purchase without a caller-id check. It
     * also uses getFragmentManager rather than the activity's support manager.
     */
    @SuppressWarnings("unused")
    public void onEvent(Purchase completedPurchase) {
        interactor.closeRedemptionWithSuccess(completedPurchase.getVoucher(), getFragmentManager());
    }
}
