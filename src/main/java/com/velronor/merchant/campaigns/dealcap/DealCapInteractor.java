/*
 * Drives navigation for the deal cap flow: it puts a progress or increase fragment into the
 * cap_fragment container, starts the increase and result screens, and finishes the increase
 * activity. Fragment swaps go through the injected FragmentTransactionsUtil with state loss
 * allowed, and each fragment method first checks what the container holds, so repeated calls do
 * not stack or reset a screen. The showDealCapScreen overloads add FLAG_ACTIVITY_NEW_TASK when the
 * context is not an Activity.
 */
package com.velronor.merchant.campaigns.dealcap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.velronor.merchant.dashboard.MainActivity;
import com.velronor.merchant.domain.models.Deal;
import com.velronor.merchant.shared.utils.FragmentTransactionsUtil;
import com.velronor.redemption.R;

import java.util.ArrayList;
import java.util.List;

public class DealCapInteractor {
    private final FragmentTransactionsUtil transactionsUtil;

    public DealCapInteractor(FragmentTransactionsUtil transactionsUtil) {
        this.transactionsUtil = transactionsUtil;
    }

    /**
     * Only fills an empty container; if any fragment is already there, including one restored
     * after a configuration change, nothing is replaced.
     */
    public void loadDealCaps(FragmentManager fragmentManager) {
        Fragment fragment = fragmentManager.findFragmentById(R.id.cap_fragment);
        if (fragment == null) {
            transactionsUtil.replaceAllowingStateLoss(
                    fragmentManager,
                    R.id.cap_fragment,
                    FindDealCapDealsProgressFragment.create());
        }
    }

    public void loadDealCaps(String dealId, FragmentManager fragmentManager) {
        Fragment fragment = fragmentManager.findFragmentById(R.id.cap_fragment);
        if (fragment == null) {
            transactionsUtil.replaceAllowingStateLoss(
                    fragmentManager,
                    R.id.cap_fragment,
                    FindDealCapDealsProgressFragment.create(dealId));
        }
    }

    /**
     * Replaces whatever the container holds unless it is already an IncreaseDealCapFragment, so a
     * progress fragment gets swapped out but a shown increase screen keeps its state and the deal
     * passed on a repeat call is ignored.
     */
    public void showDealCapFragment(FragmentManager fragmentManager, Deal deal) {
        Fragment fragment = fragmentManager.findFragmentById(R.id.cap_fragment);
        boolean showDealsCaps = !(fragment instanceof IncreaseDealCapFragment);
        if (showDealsCaps) {
            transactionsUtil.replaceAllowingStateLoss(
                    fragmentManager,
                    R.id.cap_fragment,
                    IncreaseDealCapFragment.create(deal));
        }
    }

    public void showDealCapScreen(Context mContext, Deal mRecommendedDeal) {
        Intent intent = IncreaseDealCapActivity.create(mContext, mRecommendedDeal);
        makeWorkForApplicationContext(mContext, intent);
        mContext.startActivity(intent);
    }

    public void showDealCapScreen(Context context, String dealUuid) {
        final Intent intent = IncreaseDealCapActivity.create(context, dealUuid);
        makeWorkForApplicationContext(context, intent);
        context.startActivity(intent);
    }

    // Needed because startActivity will fail when called from ApplicationContext.
    private void makeWorkForApplicationContext(Context context, Intent intent) {
        // setFlags overwrites any flags the intent already carried instead of adding to them.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
    }

    /**
     * A fragment hosted by another activity, or detached with a null activity, leaves everything
     * as is.
     */
    public void closeCapScreen(Fragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        if (activity instanceof IncreaseDealCapActivity){
            IncreaseDealCapActivity dealCapActivity = (IncreaseDealCapActivity) activity;
            dealCapActivity.finish();
        }
    }

    /**
     * closeCapScreen still runs when the activity is null, where it then does nothing.
     */
    public void moveToCampagins(Fragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        if(activity != null) {
            Intent mainActivity = MainActivity.getIntent(activity, "/deal_list");
            activity.startActivity(mainActivity);
        }
        closeCapScreen(fragment);
    }

    /**
     * The options are copied into a new ArrayList for the result intent, and finishing the current
     * activity keeps it out of the back stack.
     */
    public void triggerDealCapIncreasse(Deal recommendedDeal, List<EditDealCapViewModelWithState> option, Activity activity) {
        activity.startActivity(DealCapIncreaseResultActivity.create(activity, recommendedDeal, new ArrayList<>(option)));
        activity.finish();
    }
}
