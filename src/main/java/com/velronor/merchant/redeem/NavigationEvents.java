/*
 * Callbacks for a redeem screen: the redeem action with amount spent and tip, the redeem button
 * label, and whether to hide overspend. NO_CALLBACK ignores redeem, returns the default redeem
 * label and does not hide overspend.
 */
package com.velronor.merchant.redeem;

import androidx.annotation.StringRes;

import com.velronor.merchant.domain.models.Money;
import com.velronor.redemption.R;

public interface NavigationEvents {

    void onRedeem(Money amountSpent, Money tip);

    @StringRes int getRedeemButtonText();
    boolean hideOverSpend();

    NavigationEvents NO_CALLBACK = new NavigationEvents() {
        public void onRedeem(Money amountSpent, Money tip) {}
        public int getRedeemButtonText() { return R.string.redemption_redemption_redeem;
        }
        public boolean hideOverSpend() { return false; }
    };

}
