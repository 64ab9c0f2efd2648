/*
 * Runs the camera scanning screen for the tablet redemption flow. While started, it listens on the
 * event bus for Scan events. For each scan it reports the scan type to the tracker and asks the
 * search interactor to show results under request code 8003. When that result returns through
 * onActivityResult, RedemptionResultHandler updates the result view. The flash and switch-camera
 * buttons act on the camera from the base class, and useBackCamera reads the camera side stored in
 * FeatureUsageConfiguration.
 */
package com.velronor.merchant.redeem.tablet;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velronor.merchant.domain.models.Scan;
import com.velronor.merchant.redeem.by_scan.CameraFragmentForViewPager;
import com.velronor.merchant.settings.CountryConfiguration;
import com.velronor.merchant.settings.FeatureUsageConfiguration;
import com.velronor.merchant.shared.tracking.RedemptionTracker;
import com.velronor.merchant.shared.utils.FragmentTransactionsUtil;
import com.velronor.redemption.R;

import de.greenrobot.event.EventBus;

public class RedemptionByScanTabletFragment extends CameraFragmentForViewPager implements TrackableFragment {
    protected EventBus eventbus;
    /**
     * Starts as RedemptionTracker.NONE so the field has a value before injection replaces it.
     */
    RedemptionTracker tracker = RedemptionTracker.NONE;

    protected FragmentTransactionsUtil transactionsUtil;
    protected FeatureUsageConfiguration configuration;
    protected CountryConfiguration countryConfiguration;
    RedemptionResultHandler redemptionResultHandler;
    RedemptionSearchInteractor interactor;

    @BindView(R.id.status_view) TextView statusView;
    @BindView(R.id.result_view) RedemptionResultView resultView;

    public static RedemptionByScanTabletFragment create() {
        return new RedemptionByScanTabletFragment();
    }

    @OnClick(R.id.flash_button) public void onFlashClicked() {
        toggleFlash();
    }

    @OnClick(R.id.turn_button) public void onSwitchCameraClicked() {
        toggleCamera();
    }

    @Override
    public void trackSelected() {
        tracker.onCameraModeClicked();
    }

    private void toggleCamera() {
        // Flips the stored camera side: if the back camera was used last, false is stored, and
        // otherwise true. useBackCamera reads this value when the camera starts again.
        configuration.setLastRedemptionCamera(!configuration.hasLastShownBackCamera());
        restartCamera();
    }

    private void restartCamera() {
        // Setting the visible hint to false and then to true restarts the camera with the new
        // side. Both calls are needed, in this order, so the fragment ends up visible.
        setUserVisibleHint(false);
        setUserVisibleHint(true);
    }

    @Override
    protected boolean useBackCamera() {
        return configuration.hasLastShownBackCamera();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers with priority 5, and only between onStart and onStop, so scans posted while
        // the fragment is stopped do not reach onEvent.
        eventbus.register(this, 5);
    }

    @Override
    public void onStop() {
        eventbus.unregister(this);
        super.onStop();
    }

    public void onEvent(Scan scan) {
        tracker.onScanned(scan.getType());
        // 8003 is the request code that onActivityResult checks to send the returned result to the
        // result handler.
        interactor.showResultsForVoucherCodes(this, getActivity(), scan.getResult(), 8003, false);
    }

    @Override public void onResume() {
        super.onResume();
        // Each resume restores the placement prompt and shows the viewfinder again.
        resetStatusView();
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 8003 is the request code used when showing the redemption results
        if (requestCode == 8003) {
            // Results with any other request code are handled only by the superclass call above.
            redemptionResultHandler.handle(resultCode, data, resultView);
        }
    }

    protected void resetStatusView() {
        statusView.setText(R.string.redemption_redemption_scan_place_barcode_inside);
        statusView.setVisibility(View.VISIBLE);
        viewfinderView.setVisibility(View.VISIBLE);
    }
}
