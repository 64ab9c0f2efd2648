/*
 * Opens the tablet redemption screen, skipping a null context or one that already is that screen.
 * The context is cast to Activity, so callers must pass an activity.
 */
package com.velronor.merchant.navigation.menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.velronor.merchant.navigation.drawer.ActionStyleToolbar;
import com.velronor.merchant.redeem.tablet.RedemptionTabletActivity;
import com.velronor.redemption.R;

public class FabTabletInteractor extends FabInteractor {
    @Override
    public void moveToRedeem(Context activity) {
        if (activity == null || activity instanceof RedemptionTabletActivity) {
            return;
        }
        startActionActivity((Activity) activity, RedemptionTabletActivity.create(activity));
    }

    private void startActionActivity(Activity activity, Intent intent) {
        // When the toolbar view is the action-style toolbar, the current activity finishes before
        // the new one starts, so it is not left beneath it.
        boolean hasActionToolbar = activity.findViewById(R.id.toolbar) instanceof ActionStyleToolbar;

        if (hasActionToolbar) {
            activity.finish();
        }
        activity.startActivity(intent);
    }
}
