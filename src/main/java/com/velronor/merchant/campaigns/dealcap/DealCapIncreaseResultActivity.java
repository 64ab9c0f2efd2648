/*
 * Hosts the deal cap increase result screen. create builds the launching intent with the deal and
 * the options carrying their new caps, and the injectors fill the fields from those extras and the
 * scope. onCreate then places a DealCapIncreaseResultFragment holding the same deal and options in
 * the cap_fragment container.
 */
package com.velronor.merchant.campaigns.dealcap;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.velronor.merchant.domain.models.Deal;
import com.velronor.merchant.shared.inject.base.InjectedActivity;
import com.velronor.merchant.shared.utils.FragmentTransactionsUtil;
import com.velronor.merchant.shared.utils.IntentFactory;
import com.velronor.redemption.R;

import de.jodamob.android.autolayout.InjectLayout;

import java.util.ArrayList;
import java.util.List;

@InjectLayout(value = R.layout.increase_deal_cap_activity)
public class DealCapIncreaseResultActivity extends InjectedActivity {

    Deal deal;

    List<EditDealCapViewModelWithState> optionsWithNewCaps;

    FragmentTransactionsUtil fragmentTransactionsUtil;

    /**
     * The keys must match the ones the extra injector reads, or injection throws when the activity
     * starts.
     */
    public static Intent create(Activity activity, Deal deal, ArrayList<EditDealCapViewModelWithState> optionsWithNewCaps) {
        Intent intent = IntentFactory.getInstance().create(activity, DealCapIncreaseResultActivity.class);
        intent.putExtra("DEAL", deal);
        intent.putExtra("OPTIONS", optionsWithNewCaps);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on first creation: after a recreation the fragment manager restores the
        // existing fragment, and replacing it again would discard that fragment's saved result.
        if (savedInstanceState == null) {
            fragmentTransactionsUtil.replace(getSupportFragmentManager(), R.id.cap_fragment, DealCapIncreaseResultFragment.create(deal, optionsWithNewCaps));
        }
    }

}
