/*
 * Opens the deal cap flow for a deal id. At creation it sets the window's soft input mode from a
 * resource, records a push notification open when launched from one, and hands loading to
 * DealCapInteractor. The NO_DEAL id selects the load without a specific deal.
 */
package com.velronor.merchant.campaigns.dealcap;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.velronor.merchant.domain.models.Deal;
import com.velronor.merchant.shared.tracking.DealcapTracker;
import com.velronor.merchant.shared.tracking.PushNotificationTracker;
import com.velronor.merchant.shared.utils.IntentFactory;
import com.velronor.merchant.startup.PushNotificationActivity;
import com.velronor.redemption.R;

public class IncreaseDealCapActivity extends PushNotificationActivity {

    String dealId;
    int messageId;

    DealcapTracker tracker;
    DealCapInteractor interactor;
    PushNotificationTracker pushNotificationTracker;

    public static Intent create(Context context, Deal deal) {
        // The create methods set only DEAL_ID, so messageId stays 0 for these intents.
        Intent intent = IntentFactory.getInstance().create(context, IncreaseDealCapActivity.class);
        intent.putExtra("DEAL_ID", deal.getId());
        return intent;
    }
    public static Intent create(Context context, String dealId) {
        Intent intent = IntentFactory.getInstance().create(context, IncreaseDealCapActivity.class);
        intent.putExtra("DEAL_ID", dealId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setSoftInputMode(getResources().getInteger(R.integer.deal_cap_inputmode));
        super.onCreate(savedInstanceState);
        // Counts an open only when the notification id is positive and this is a first creation,
        // so recreating the activity, for example after rotation, does not count it again.
        if (messageId > 0 && savedInstanceState == null) {
            // push notification was opened
            pushNotificationTracker.trackDealcapPushOpened();
        }
        // Runs on every creation, including recreation from saved state.
        loadOrShow();
    }

    @Override
    public void onBackPressed() {
        // The dismissal is tracked before the default back handling runs.
        tracker.onDismiss();
        super.onBackPressed();
    }

    void loadOrShow() {
        if (Deal.NO_DEAL.getId().equals(dealId)) {
            interactor.loadDealCaps(getSupportFragmentManager());
        } else {
            interactor.loadDealCaps(dealId, getSupportFragmentManager());
        }
    }
}
