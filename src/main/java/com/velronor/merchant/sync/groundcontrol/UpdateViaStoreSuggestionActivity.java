/*
 * Update prompt that starts the store update through externalApps.startUpdate. After that it
 * either finishes with RESULT_OK so the caller carries on, or kills the app. Back press finishes
 * with RESULT_CANCELED. getIntent builds the launch intent for this class through the base helper.
 */
package com.velronor.merchant.sync.groundcontrol;

import android.content.Context;
import android.content.Intent;

import com.velronor.merchant.domain.models.AvailableUpdate;
import com.velronor.redemption.R;

import de.jodamob.android.autolayout.InjectLayout;

@InjectLayout(R.layout.update_suggestion_activity)
public class UpdateViaStoreSuggestionActivity extends UpdateSuggestionActivityBase {

    public static Intent getIntent(final Context context, final AvailableUpdate availableUpdate) {
        return getIntent(context, availableUpdate, UpdateViaStoreSuggestionActivity.class);
    }

    @Override
    protected void updateNowAndContinueApp() {
        externalApps.startUpdate(update);
        // The result carries this activity's own launch intent back to the caller.
        setResult(RESULT_OK, getIntent());
        finish();
    }

    @Override
    protected void updateNowAndKillApp() {
        externalApps.startUpdate(update);
        killApp();
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed so it is in place when the activity
        // finishes.
        setResult(RESULT_CANCELED, getIntent());
        super.onBackPressed();
        finish();
    }
}
