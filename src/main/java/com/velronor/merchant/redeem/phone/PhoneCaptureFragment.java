/*
 * Camera scanning screen for redemption. Each resume resets the status text and views and may show
 * a one-time auto-redeem warning. When quick redeem mode is on, it also places a
 * CameraModeSwitchFragment in the toggle container. The camera choice comes from
 * FeatureUsageConfiguration. The turn button flips it and recreates the activity, and
 * useBackCamera reads it when the camera starts. Flash toggling is handled by CameraFragment.
 */
package com.velronor.merchant.redeem.phone;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.velronor.merchant.redeem.by_scan.CameraFragment;
import com.velronor.merchant.redeem.by_scan.CameraModeSwitchFragment;
import com.velronor.merchant.settings.FeatureUsageConfiguration;
import com.velronor.merchant.shared.DisplayOptions;
import com.velronor.merchant.shared.utils.FragmentTransactionsUtil;
import com.velronor.redemption.R;

public class PhoneCaptureFragment extends CameraFragment {

    protected FragmentTransactionsUtil transactionsUtil;
    protected FeatureUsageConfiguration configuration;
    protected DisplayOptions displayOptions;

    @BindView(R.id.status_view) TextView statusView;
    @BindView(R.id.scan_result_view) View resultView;

    public static Fragment create() {
        return new PhoneCaptureFragment();
    }

    @OnClick(R.id.flash_button) public void onFlashClicked() {
        toggleFlash();
    }

    @OnClick(R.id.turn_button) public void onSwitchCameraClicked() {
        toggleCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        resetStatusView();
        showWarningIfFirstTime();
        showToggleButton();
    }

    @Override
    protected boolean useBackCamera() {
        return configuration.hasLastShownBackCamera();
    }

    protected void resetStatusView() {
        resultView.setVisibility(View.GONE);
        statusView.setText(R.string.redemption_redemption_scan_place_barcode_inside);
        statusView.setVisibility(View.VISIBLE);
        viewfinderView.setVisibility(View.VISIBLE);
    }

    private void showWarningIfFirstTime() {
        // The warning needs both conditions: it has not been shown before and quick redeem mode is
        // on.
        if (!configuration.hasShownAutoRedeemWarning() && displayOptions.showQuickRedeemMode()) {
            showWarning();
        }
    }

    private void showWarning() {
        // The flag is set before the dialog opens, so the warning appears at most once, even if
        // the user leaves without dismissing it.
        configuration.setHasShownAutoRedeemWarning(true);
        alerts.createDialog(getActivity())
                .setTitle(R.string.redemption_auto_redeem_message_header_us)
                .setMessage(R.string.redemption_auto_redeem_message_us)
                .setPositiveButton(R.string.general_general_dismiss, null)
                .show();
    }

    private void toggleCamera() {
        // Stores the opposite of what hasLastShownBackCamera returns now; useBackCamera reads that
        // same getter when the camera starts again.
        configuration.setLastRedemptionCamera(!configuration.hasLastShownBackCamera());
        restartCamera();
    }

    private void restartCamera() {
        // Recreating the whole activity rebuilds this fragment and its camera, so the new camera
        // setting takes effect.
        getActivity().recreate();
    }

    private void showToggleButton() {
        if (displayOptions.showQuickRedeemMode()) {
            // A replace on each resume keeps a single switch fragment in the toggle container
            // instead of adding one per resume.
            transactionsUtil
                    .replaceAllowingStateLoss(getActivity().getSupportFragmentManager(),
                            R.id.toggle_fragment, new CameraModeSwitchFragment());
        }
    }

}
