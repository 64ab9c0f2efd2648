/*
 * Redeems a deal straight away and then shows the redeemed status. onCreate shows progress, and
 * each onResume starts the redemption unless the status container already holds the
 * redeemed-status fragment, so coming back to the activity does not redeem again. When the
 * Purchase event arrives on the main thread, the redeemed status is placed. A later onRedeem
 * either ends the flow or sends the entered amount spent and tip as an update.
 */
package com.velronor.merchant.redeem.phone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.velronor.merchant.domain.models.Deal;
import com.velronor.merchant.domain.models.Money;
import com.velronor.merchant.domain.models.Purchase;
import com.velronor.merchant.redeem.RedemptionSuccess;
import com.velronor.merchant.shared.utils.IntentFactory;

import de.jodamob.android.autolayout.InjectLayout;

@InjectLayout(com.velronor.redemption.R.layout.validation_result_activity)
public class RedeemDirectlyActivity extends RedemptionResultActivityBase {
    RedemptionInteractor redemptionInteractor;

    public static Intent create(Context context, Deal deal) {
        return addExtra(IntentFactory.getInstance().create(context, RedeemDirectlyActivity.class), deal);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showProgress();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // shouldAutoRedeem turns false once RedemptionRedeemedStatusFragment occupies
        // R.id.fragment_status, which happens after the first Purchase event.
        if (interactor.shouldAutoRedeem(getSupportFragmentManager())) {
            redeem();
        }
    }

    private void redeem() {
        tracker.onRedeemButtonInQuickRedeemClicked();
        // The Purchase holds only the product, with no amounts. The result returns through
        // eventbus, tagged with getCallerId.
        controller.redeem(new Purchase(product), eventbus, getCallerId());
    }

    @Override
    public void onRedeem(final Money amountSpent, final Money tip) {
        hideKeyboardAndShowProgress();
        finishOrUpdate(amountSpent, tip);
    }

    /**
     * A zero tip and a zero amount spent mean there is nothing to update, so the flow ends. Any
     * non-zero value sends an update, for example tip 0 and amount spent 12.
     */
    private void finishOrUpdate(final Money amountSpent, final Money tip) {
        if (amountSpent.isZero() && tip.isZero()) {
            finishFlow();
        } else {
            updateTotal(amountSpent, tip);
        }
    }

    @Override
    public final void onEventMainThread(final Purchase purchase) {
        super.onEventMainThread(purchase);

        // showRedemptionStatus ignores repeat events once the redeemed status is shown.
        interactor.showRedemptionStatus(RedemptionSuccess.create(), getSupportFragmentManager());
    }

    private void finishFlow() {
        redemptionInteractor.finishAndGoToRedemptionRateApp(this);
    }

    private void updateTotal(final Money amountSpent, final Money tip) {
        tracker.onUpdateRedemptionDataClicked();
        controller.updateTotal(asPurchase(amountSpent, tip), eventbus, getCallerId());
    }

    private Purchase asPurchase(final Money amountSpent, final Money tip) {
        return new Purchase(product, amountSpent, tip);
    }
}
