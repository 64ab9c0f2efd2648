/*
 * Opens the phone redemption screen, doing nothing for a null context or when the context already
 * is that screen, so the screen never stacks on itself.
 */
package com.velronor.merchant.navigation.menu;

import android.content.Context;

import com.velronor.merchant.redeem.phone.ValidationActivity;

public class FabPhoneInteractor extends FabInteractor {
    @Override
    public void moveToRedeem(Context activity) {
        if (activity == null || activity instanceof ValidationActivity) {
            return;
        }
        activity.startActivity(ValidationActivity.createIntentForRedemption(activity));
    }
}
