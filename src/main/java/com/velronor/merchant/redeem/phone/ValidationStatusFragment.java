/*
 * Supplies RedemptionStatusFragment's overridable steps for the deal status screen built from the
 * redemption_status_fragment layout. Its text, title and image all come from VoucherStatusHelper
 * for the deal at the current time. The US-region check decides both the hideOverSpend answer and
 * where a successful redemption leads.
 */
package com.velronor.merchant.redeem.phone;

import androidx.fragment.app.FragmentManager;

import com.velronor.merchant.domain.models.Deal;
import com.velronor.merchant.domain.models.Purchase;
import com.velronor.merchant.redeem.RedemptionController;
import com.velronor.merchant.redeem.RedemptionSuccess;
import com.velronor.merchant.settings.CountryConfiguration;
import com.velronor.merchant.shared.ui.TitleUtil;
import com.velronor.merchant.shared.utils.TimeProvider;
import com.velronor.merchant.voucher.VoucherStatusHelper;
import com.velronor.redemption.R;

import de.jodamob.android.autolayout.InjectLayout;

@InjectLayout(R.layout.redemption_status_fragment)
public class ValidationStatusFragment extends RedemptionStatusFragment {

    RedemptionController controller;
    CountryConfiguration configuration;
    TimeProvider timeProvider;
    VoucherStatusHelper voucherStatusHelper;

    @Override
    protected boolean hideOverSpend() {
        return configuration.getCountry().isUSRegion();
    }

    @Override
    protected void onSuccessFullyRedeemed(Purchase purchase) {
        // US-region countries get a redemption-status screen through getFragmentManager. Other
        // countries continue to the success screen through the activity's support manager, with
        // the redeemed message.
        if (configuration.getCountry().isUSRegion()) {
            uiController.showRedemptionStatus(RedemptionSuccess.create(), getFragmentManager());
        } else {
            uiController.continueToSuccess(getSupportFragmentManager(), R.string.success_success_redeemed);
        }
    }

    protected FragmentManager getSupportFragmentManager() {
        return getActivity().getSupportFragmentManager();
    }

    @Override
    protected void updateUi(Deal deal) {
        // Image, title and text each read the current time separately, all for the same deal.
        updateImage(deal);
        updateTitle(deal);
        updateText(deal);
    }

    private void updateText(Deal deal) {
        textView.setText(voucherStatusHelper.getAsLongStatusString(deal, timeProvider.getCurrentTime()));
    }

    private void updateTitle(Deal deal) {
        // The same status drives two titles: the screen title through TitleUtil and the status
        // label inside the layout.
        TitleUtil.setTitle(this, voucherStatusHelper.getAsStatusStringScreenTitle(deal, timeProvider.getCurrentTime()));
        statusView.setText(voucherStatusHelper.getAsStatusStringTitle(deal, timeProvider.getCurrentTime()));
    }

    private void updateImage(Deal deal) {
        statusImage.setImageResource(voucherStatusHelper.getDrawableForStatus(deal, timeProvider.getCurrentTime()));
    }

    @Override
    protected int getRedeemButtonText() {
        return R.string.redemption_redemption_redeem;
    }
}
