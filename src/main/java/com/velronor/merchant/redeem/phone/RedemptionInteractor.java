/*
 * Places redemption result fragments and answers questions about them. The continueToSuccess
 * overloads chain a string resource id to text, then to a SuccessFragment, then to a replacement
 * of the activity's whole content view. showRedemptionStatus fills R.id.fragment_status, and
 * shouldAutoRedeem reads that same container. So once the redeemed status is shown,
 * RedeemDirectlyActivity stops redeeming on resume.
 */
package com.velronor.merchant.redeem.phone;

import android.app.Activity;
import android.content.res.Resources;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.velronor.merchant.domain.models.Deal;
import com.velronor.merchant.redeem.RateAppRedemptionInteractor;
import com.velronor.merchant.redeem.RedemptionStatus;
import com.velronor.merchant.shared.ui.SuccessFragment;
import com.velronor.merchant.shared.utils.FragmentTransactionsUtil;
import com.velronor.merchant.voucher.VoucherActivity;
import com.velronor.redemption.R;

public class RedemptionInteractor {
    private final FragmentTransactionsUtil transactionsUtil;
    private final Resources resources;
    private final RateAppRedemptionInteractor interactor;

    public RedemptionInteractor(FragmentTransactionsUtil transactionsUtil, Resources resources,
                                RateAppRedemptionInteractor interactor) {
        this.transactionsUtil = transactionsUtil;
        this.resources = resources;
        this.interactor = interactor;
    }

    public void continueToSuccess(FragmentManager fragmentManager, int string) {
        continueToSuccess(fragmentManager, resources.getString(string));
    }

    public void continueToSuccess(FragmentManager fragmentManager, String string) {
        continueToSuccess(fragmentManager, SuccessFragment.create(string));
    }

    private void continueToSuccess(FragmentManager fragmentManager, SuccessFragment fragment) {
        showSuccess(fragmentManager, fragment);
    }

    private void showSuccess(FragmentManager fragmentManager, Fragment fragment) {
        // android.R.id.content is the activity's root content view, so the success fragment covers
        // the whole screen, not just one container.
        transactionsUtil.replaceAllowingStateLoss(fragmentManager, android.R.id.content, fragment);
    }

    public void showRedemptionStatus(RedemptionStatus redemptionStatus, FragmentManager fragmentManager) {
        final Fragment fragmentById = fragmentManager.findFragmentById(R.id.fragment_status);
        if (fragmentById instanceof RedemptionRedeemedStatusFragment) {
            // Already showing the redeemed status, nothing to replace
            return;
        }

        transactionsUtil.replaceAllowingStateLoss(fragmentManager, R.id.fragment_status,
                RedemptionRedeemedStatusFragment.create(redemptionStatus));
    }

    public RedemptionStatusFragment getRedemptionFragment(FragmentManager fragmentManager) {
        // Returns null when the container is empty. The cast assumes only status fragments are
        // placed in R.id.fragment_status.
        return (RedemptionStatusFragment) fragmentManager.findFragmentById(R.id.fragment_status);
    }

    public void showVoucher(Activity activity, Deal deal) {
        activity.startActivity(VoucherActivity.createForRedemption(activity, deal));
    }

    public boolean shouldAutoRedeem(FragmentManager fragmentManager) {
        // An empty container gives null, which is not an instance of the redeemed fragment, so the
        // result is true and redemption proceeds. A different status fragment also gives true.
        return !(getRedemptionFragment(fragmentManager) instanceof RedemptionRedeemedStatusFragment);
    }

    public void finishAndGoToRedemptionRateApp(final RedeemDirectlyActivity activity) {
        interactor.finishAndGoToDone(activity);
    }

}
