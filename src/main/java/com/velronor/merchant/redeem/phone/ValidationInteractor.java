/*
 * Drives the screens that follow a lookup: a results activity for found vouchers, and a no-results
 * fragment in the activity's contentLayout container. The show and hide methods inspect whatever
 * fragment currently sits in that container. As a result, a no-results screen that is already
 * showing is updated in place rather than stacked, and removal leaves other content alone.
 */
package com.velronor.merchant.redeem.phone;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.velronor.merchant.domain.models.NamedVoucherCodes;
import com.velronor.merchant.redeem.tablet.RedemptionSearchResultsActivity;
import com.velronor.merchant.shared.utils.FragmentTransactionsUtil;
import com.velronor.redemption.R;

import java.util.List;

public class ValidationInteractor {

    protected final FragmentTransactionsUtil transactionsUtil;

    public ValidationInteractor(FragmentTransactionsUtil transactionsUtil) {
        this.transactionsUtil = transactionsUtil;
    }

    public void showDealsFor(Activity activity, List<NamedVoucherCodes> codes) {
        // The results activity reports back to the calling activity's onActivityResult under
        // request code 1000.
        activity.startActivityForResult(
                RedemptionSearchResultsActivity.create(activity, codes),
                1000);
    }

    public void showNoResultsScreen(FragmentManager fragmentManager, String query) {
        // A null manager makes the call do nothing.
        if (fragmentManager == null) {
            return;
        }
        updateOrShow(fragmentManager, query, fragmentManager.findFragmentById(R.id.contentLayout));
    }

    private void updateOrShow(FragmentManager fragmentManager, String query, Fragment fragment) {
        if (fragment instanceof NoCodeFoundFragment) {
            ((NoCodeFoundFragment) fragment).update(query);
        } else {
            transactionsUtil.addAllowingStateLoss(
                    fragmentManager, R.id.contentLayout, NoCodeFoundFragment.create(query));
        }
    }

    public void hideNoResultsIfShown(FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return;
        }
        remove(fragmentManager, fragmentManager.findFragmentById(R.id.contentLayout));
    }

    private void remove(FragmentManager fragmentManager, Fragment fragment) {
        // Only a no-results fragment is removed; any other fragment in the container stays.
        if (fragment instanceof NoCodeFoundFragment) {
            transactionsUtil.removeAllowingStateLoss(fragmentManager, fragmentManager.findFragmentById(R.id.contentLayout));
        }
    }
}
