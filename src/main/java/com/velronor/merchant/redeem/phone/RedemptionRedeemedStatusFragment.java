/*
 * Shows the outcome of a redemption. The image, title and message come from the RedemptionStatus
 * passed under the "STATUS" argument, and the text shows the deal's title. After a purchase is
 * redeemed or updated, zero tip and zero amount spent end the flow through the phone interactor.
 * Any non-zero amount either finishes with the rate app, when permission exists, or replaces the
 * screen with a bill-updated success message.
 */
package com.velronor.merchant.redeem.phone;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.velronor.merchant.domain.models.Deal;
import com.velronor.merchant.domain.models.DealPrintDetails;
import com.velronor.merchant.domain.models.Purchase;
import com.velronor.merchant.domain.models.PurchaseAmounts;
import com.velronor.merchant.redeem.RedemptionController;
import com.velronor.merchant.redeem.RedemptionStatus;
import com.velronor.merchant.shared.features.FeatureFlagProvider;
import com.velronor.merchant.shared.ui.TitleUtil;
import com.velronor.merchant.shared.utils.ArgumentFactory;
import com.velronor.redemption.R;

import de.jodamob.android.autolayout.InjectLayout;

/**
 * Redemption status fragment with the options to exit or update details.
 */
@InjectLayout(R.layout.redemption_status_fragment)
public class RedemptionRedeemedStatusFragment extends RedemptionStatusFragment {

    PhoneRedemptionInteractor interactor;
    RedemptionController controller;
    FeatureFlagProvider featureFlagProvider;

    RedemptionStatus redemptionStatus;

    public static RedemptionRedeemedStatusFragment create(RedemptionStatus redemptionStatus) {
        final RedemptionRedeemedStatusFragment fragment = new RedemptionRedeemedStatusFragment();
        return ArgumentFactory.getInstance().set(fragment, "STATUS", redemptionStatus);
    }

    @Override
    protected void updateUi(Deal deal) {
        updateNavigationUi();
        updateImage();
        updateTitle();
        updateText(deal.getDetails());
    }

    private void updateText(DealPrintDetails dealPrintDetails) {
        // A deal without a title shows empty text instead of passing null to the view.
        String dealTitle = dealPrintDetails.getTitle() != null ? dealPrintDetails.getTitle() : "";
        textView.setText(dealTitle);
    }

    private void updateImage() {
        statusImage.setImageResource(redemptionStatus.isSuccess() ? R.drawable.allset : R.drawable.icon_voucher_info);
    }

    private void updateTitle() {
        TitleUtil.setTitle(this, redemptionStatus.getTitle(getActivity()));
        statusView.setText(redemptionStatus.getMessage(getActivity()));
    }

    private void updateNavigationUi() {
        interactor.updateVisibility(getFragmentManager());
    }

    @Override
    protected void onSuccessFullyRedeemed(Purchase purchase) {
        // Either non-zero value counts as data. For example, tip 2 and amount spent 0 take the
        // success path, while both zero finish through the rate-app route.
        if (isPurchaseWithData(purchase.getAmounts())) {
            continueToSuccess();
        } else {
            interactor.finishAndGoToRedemptionRateApp(getActivity());
        }
    }

    private boolean isPurchaseWithData(PurchaseAmounts amounts) {
        return !amounts.getTip().isZero() || !amounts.getAmountSpent().isZero();
    }

    private void continueToSuccess() {
        // With permission, the activity finishes with RESULT_OK and the rate-app prompt is shown.
        // Without it, a success fragment with the bill-updated text replaces the whole content
        // view.
        if(interactor.hasRateAppRedemptionPermission()) {
            finishFlow();

        } else {
            uiController.continueToSuccess(getSupportFragmentManager(), R.string.redemption_bill_update);
        }
    }

    protected FragmentManager getSupportFragmentManager() {
        return getActivity().getSupportFragmentManager();
    }

    protected void finishFlow() {
        final Activity activity = getActivity();
        // getActivity is null once the fragment is detached, and then nothing is done.
        if (activity != null) {
            // The result is set before finish so that a caller using startActivityForResult
            // receives RESULT_OK.
            activity.setResult(Activity.RESULT_OK);
            interactor.showRateApp("/rate_app/redemption_bill_updated");
            activity.finish();
        }
    }

    @Override
    protected int getRedeemButtonText() {
        return R.string.redemption_done;
    }

    @Override
    protected boolean hideOverSpend() {
        return false;
    }
}
