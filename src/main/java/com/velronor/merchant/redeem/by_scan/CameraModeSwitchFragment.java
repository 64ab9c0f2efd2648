/*
 * Shows a two-button switch between verify mode and auto-redeem mode, backed by
 * FeatureUsageConfiguration. After injection, the buttons are styled from the stored mode. A click
 * on either button flips the mode, restyles the buttons and saves the new value, so both buttons
 * act as one toggle.
 */
package com.velronor.merchant.redeem.by_scan;

import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.velronor.merchant.settings.FeatureUsageConfiguration;
import com.velronor.merchant.shared.inject.base.InjectedFragment;
import com.velronor.redemption.R;

import javax.inject.Inject;

public class CameraModeSwitchFragment extends InjectedFragment {
    @Inject
    FeatureUsageConfiguration configuration;
    @BindView(R.id.button_one)
    Button buttonOne;
    @BindView(R.id.button_two)
    Button buttonTwo;
    @Inject
    ToggleStyler styler;


    @Override
    protected void onAfterInjection(Bundle savedInstanceState) {
        super.onAfterInjection(savedInstanceState);
        setRedeemMode(configuration.getAutoRedeemMode());
    }

    @OnClick(R.id.button_one)
    public void onButtonVerifyClicked() {
        toggle();
    }

    @OnClick(R.id.button_two)
    public void onButtonRedeemClicked() {
        toggle();
    }

    private void toggle() {

        // The mode is read fresh from the configuration on each click. For example, a stored true
        // becomes false, which applies the verify styling and saves false.
        boolean isAuto = !configuration.getAutoRedeemMode();
        setRedeemMode(isAuto);
        configuration.setAutoRedeem(isAuto);
    }

    private void setRedeemMode(boolean redeem) {
        // True selects the redeem styling and false the verify styling.
        if (redeem) {
            enableRedeem();
        } else {
            enableVerify();
        }
    }

    private void enableRedeem() {
        // In redeem mode buttonOne gets the disabled style and buttonTwo the enabled one;
        // enableVerify swaps the two.
        styler.disableButton(buttonOne, false);
        styler.enableButton(buttonTwo, true);
    }

    private void enableVerify() {
        styler.enableButton(buttonOne, false);
        styler.disableButton(buttonTwo, true);
    }

}
