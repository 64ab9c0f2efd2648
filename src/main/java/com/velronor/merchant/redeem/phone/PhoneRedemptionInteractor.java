/*
 * Runs the phone redemption screen. It swaps a scanner fragment or a code-entry fragment into the
 * R.id.fragments container, records the chosen mode in featureUsageConfiguration, and keeps the
 * two menu views and the title in line with that mode. initRedemption picks the starting mode, and
 * showScanner and showCodeEntry switch modes later. It also sends a deal either to direct
 * redemption or to a validate/search-results screen, based on employee status and the deal's
 * validity. Rate-app calls are forwarded to the RateAppRedemptionInteractor.
 */
package com.velronor.merchant.redeem.phone;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.velronor.merchant.domain.models.Deal;
import com.velronor.merchant.redeem.RateAppRedemptionInteractor;
import com.velronor.merchant.redeem.by_name.CustomerListFragment;
import com.velronor.merchant.redeem.by_name.VoucherCodesByCustomerName;
import com.velronor.merchant.redeem.by_scan.camera.HardwareCamera;
import com.velronor.merchant.redeem.tablet.RedemptionSearchResultsActivity;
import com.velronor.merchant.settings.FeatureUsageConfiguration;
import com.velronor.merchant.shared.ui.TitleUtil;
import com.velronor.merchant.shared.utils.FragmentTransactionsUtil;
import com.velronor.merchant.shared.utils.TimeProvider;
import com.velronor.merchant.shared.utils.ViewUtils;
import com.velronor.redemption.R;

public class PhoneRedemptionInteractor {
    protected final FragmentTransactionsUtil transactionsUtil;
    private final HardwareCamera camera;
    private final FeatureUsageConfiguration featureUsageConfiguration;
    private final TimeProvider timeProvider;
    private final RateAppRedemptionInteractor interactor;

    public PhoneRedemptionInteractor(FragmentTransactionsUtil transactionsUtil, HardwareCamera camera,
                                     FeatureUsageConfiguration featureUsageConfiguration, TimeProvider timeProvider, RateAppRedemptionInteractor interactor) {
        this.transactionsUtil = transactionsUtil;
        this.camera = camera;
        this.featureUsageConfiguration = featureUsageConfiguration;
        this.timeProvider = timeProvider;
        this.interactor = interactor;
    }

    private void startVoucherActivityForResultForResult(Activity activity, Deal deal, int requestCode, boolean isEmployee, boolean allowStamp) {
        startRedeemModeActivitiesForResult(activity, deal, requestCode, isEmployee, allowStamp);
    }

    private void startRedeemModeActivitiesForResult(Activity activity, Deal deal, int requestCode, boolean isEmployee, boolean allowStamp) {
        // Validate mode is the fallback. Direct redemption happens only when the user is an
        // employee and the deal is neither invalid nor expired at the time timeProvider reports.
        // For example, an employee with an expired deal still goes to the search-results screen,
        // and allowStamp is only used on that path.
        if (!isEmployee || deal.isInvalid() || deal.isExpiredByDate(timeProvider.getCurrentTime())) {
            startValidateModeVoucherActivityForResult(activity, requestCode, deal, allowStamp);
        } else {
            startRedeemModeVoucherActivityForResult(activity, requestCode, deal);
        }
    }

    /**
     * The launched activity's result comes back to the caller's onActivityResult under
     * requestCode. No launch happens if the activity is already finishing.
     */
    public void startProductActivityForResult(Activity activity, Deal deal, int requestCode, boolean isEmployee, boolean allowStamp) {
        startVoucherActivityForResultForResult(activity, deal, requestCode, isEmployee, allowStamp);
    }

    private void startRedeemModeVoucherActivityForResult(Activity activity, int requestCode, Deal deal) {
        // Starting an activity from one that is finishing is skipped without notice, so the caller
        // then gets no result for requestCode.
        if (!activity.isFinishing()) {
            activity.startActivityForResult(RedeemDirectlyActivity.create(activity, deal), requestCode);
        }
    }

    private void startValidateModeVoucherActivityForResult(Activity activity, int requestCode, Deal deal, boolean allowStamp) {
        if (!activity.isFinishing()) {
            activity.startActivityForResult(RedemptionSearchResultsActivity.create(activity, deal.getVoucherCodes(), allowStamp), requestCode);
        }
    }

    /**
     * This overload only swaps the fragment and records the mode. It leaves the menu views and the
     * title untouched, so callers that need them must use the three-argument version.
     */
    protected void showScanner(final FragmentManager fragmentManager) {
        // The state-loss variant lets the swap run even after the activity has saved its state.
        // Passing true records scanning as the last mode used.
        transactionsUtil.replaceAllowingStateLoss(fragmentManager, R.id.fragments, PhoneCaptureFragment.create());
        featureUsageConfiguration.setLastRedemption(true);

    }

    /**
     * Hides scanMenu, shows enterCodeMenu and sets the scan title.
     */
    void showScanner(final FragmentActivity activity, final View scanMenu, final View enterCodeMenu) {
        showScanner(activity.getSupportFragmentManager());
        toggleScanMenu(activity, scanMenu, enterCodeMenu, false);
    }

    public void showMultiple(FragmentManager fragmentManager, VoucherCodesByCustomerName voucherCodesByCustomerName) {
        // The customer list is shown as a dialog under the tag "redeem.names" rather than
        // replacing the main container.
        final CustomerListFragment fragment = PhoneCustomerListFragment.create(voucherCodesByCustomerName);
        transactionsUtil.showDialog(fragmentManager, fragment, "redeem.names");
    }

    /**
     * Without a back camera, code entry is the only mode. The scanMenu view is removed and null is
     * passed so toggleScanMenu leaves it alone. With a camera, the last mode used is restored.
     */
    void initRedemption(final FragmentActivity activity, final View scanMenu, final View enterCodeMenu) {
        if (!camera.hasBackCamera()) {
            scanMenu.setVisibility(View.GONE);
            showCodeEntry(activity, null, enterCodeMenu);
        } else {
            if (featureUsageConfiguration.hasLastShownScanner()) {
                showScanner(activity, scanMenu, enterCodeMenu);
            } else {
                showCodeEntry(activity, scanMenu, enterCodeMenu);
            }
        }
    }

    /**
     * Returns null when the container is empty or holds a fragment of any other type. Callers must
     * check for null.
     */
    ValidationFragment findFragment(FragmentManager fragmentManager) {
        Fragment fragment = fragmentManager.findFragmentById(R.id.fragments);
        if (fragment instanceof ValidationFragment) {
            return (ValidationFragment) fragment;
        }
        return null;
    }

    void showCodeEntry(final FragmentActivity activity, final View scanMenu, final View enterCodeMenu) {
        final Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragments);
        // An existing ValidationFragment is kept, so code the user has partly entered survives a
        // repeated call. A new one is created only when another fragment, or none, is shown.
        if (!(fragment instanceof ValidationFragment)) {
            transactionsUtil.replaceAllowingStateLoss(activity.getSupportFragmentManager(), R.id.fragments, ValidationFragment.create());
        }
        // False records code entry as the last mode, which initRedemption consults through
        // hasLastShownScanner.
        featureUsageConfiguration.setLastRedemption(false);
        toggleScanMenu(activity, scanMenu, enterCodeMenu, true);
    }

    /**
     * Does nothing when code entry is not the current fragment.
     */
    void clearFlow(FragmentManager fragmentManager) {
        final ValidationFragment fragment = findFragment(fragmentManager);
        if (fragment != null) {
            fragment.clearCurrentFlow();
        }
    }

    /**
     * Exactly one of scanMenu and enterCodeMenu is shown; a null view is skipped. The title always
     * follows the mode, even when both views are null.
     */
    private void toggleScanMenu(Activity activity, View scanMenu, View enterCodeMenu, boolean showCodeEntry) {
        if (scanMenu != null) {
            ViewUtils.showOrRemove(showCodeEntry, scanMenu);
        }
        if (enterCodeMenu != null) {
            ViewUtils.showOrRemove(!showCodeEntry, enterCodeMenu);
        }

        TitleUtil.setTitle(activity, showCodeEntry ? R.string.redemption_navigation_code : R.string.redemption_navigation_scan);
    }

    public void updateVisibility(FragmentManager fragmentManager) {
        final RedemptionStatusNavFragment fragment = findTotalBillFragment(fragmentManager);
        if (fragment != null) {
            fragment.checkVisibilities();
        }
    }

    private RedemptionStatusNavFragment findTotalBillFragment(FragmentManager fragmentManager) {
        // Returns null when R.id.fragment_nav is empty. The cast assumes only a
        // RedemptionStatusNavFragment is ever placed in that container.
        return (RedemptionStatusNavFragment) fragmentManager.findFragmentById(R.id.fragment_nav);
    }

    public void showRateApp(String analyticsTrackingPage) {
        interactor.showRateApp(analyticsTrackingPage);
    }

    /**
     * Delegates to finishAndGoToDone on the shared rate-app interactor.
     */
    public void finishAndGoToRedemptionRateApp(final FragmentActivity activity) {
        interactor.finishAndGoToDone(activity);
    }

    public boolean hasRateAppRedemptionPermission() {
        return interactor.getHasPermission();
    }
}
