/*
 * A FabAction with the redeem icon and strings that sends the user to redemption through the
 * interactor and always reports a badge count of zero.
 */
package com.velronor.merchant.navigation.menu;

import com.velronor.redemption.R;

public class RedemptionAction extends FabAction {
    protected RedemptionAction(FabInteractor fabInteractor) {
        super(fabInteractor, R.drawable.btn_redeem, R.string.dashboard_dashboard_redeem, R.string.automation_fab_automation_redeem);
    }

    @Override
    protected void onAction() {
        interactor.moveToRedeem(getContext());
    }

    @Override
    protected int getBadgeCount() {
        return 0;
    }
}
