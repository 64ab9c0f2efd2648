/*
 * Puts a device OS version warning in front of the ground-control update check. Both
 * checkForUpdates overloads compare a minimum version from string resources with the device's OS
 * version. When VersionHelper.compareVersion(minimum, device) is negative and LastDeprecatedCheck
 * reports more than seven days since the last warning, they show a toast and record the time. The
 * activity overload still runs the base check afterwards. The no-argument overload skips the base
 * check whenever the warning is shown.
 */
package com.velronor.merchant.sync.groundcontrol;

import android.app.Activity;
import android.content.Context;

import com.velronor.merchant.backend.BackendFactory;
import com.velronor.merchant.backend.offline.NetworkStatusProvider;
import com.velronor.merchant.configuration.LocalFeatureFlags;
import com.velronor.merchant.experiments.Variations;
import com.velronor.merchant.shared.scheduler.SchedulerProvider;
import com.velronor.merchant.shared.ui.Alerts;
import com.velronor.merchant.shared.utils.DeviceInfo;
import com.velronor.merchant.shared.utils.SafePhrase;
import com.velronor.merchant.shared.utils.StringUtils;
import com.velronor.merchant.shared.utils.VersionHelper;

import io.reactivex.Completable;

import javax.inject.Singleton;

@Singleton
public class LocalDeprecationController extends GroundController {

    private final LastDeprecatedCheck lastDeprecatedCheck;
    private final Alerts alerts;

    public LocalDeprecationController(Context context,
                                      DeviceInfo deviceInfo,
                                      BackendFactory backendFactory,
                                      LastDeprecatedCheck lastDeprecatedCheck,
                                      LastUpdatedCheck lastUpdatedCheck,
                                      Alerts alerts,
                                      Variations variations,
                                      SchedulerProvider schedulerProvider,
                                      NetworkStatusProvider networkStatusProvider,
                                      LocalFeatureFlags localFeatureFlags) {
        super(context, deviceInfo, backendFactory, lastUpdatedCheck, variations, schedulerProvider, networkStatusProvider, localFeatureFlags);
        this.alerts = alerts;
        this.lastDeprecatedCheck = lastDeprecatedCheck;
    }


    @Override
    public Completable checkForUpdates(final Activity activity, final GroundControlListener groundControlListener) {
        // The toast is shown at the moment this method is called, not when the returned
        // Completable is subscribed.
        if (isOldAndroid() && isTimeForMessage()) {
            showDeprecationWarning();
        }
        return super.checkForUpdates(activity, groundControlListener);
    }

    @Override
    public void checkForUpdates() {
        if (isOldAndroid() && isTimeForMessage()) {
            showDeprecationWarning();
            // and do not proceed to normal GC check
        } else {
            super.checkForUpdates();
        }
    }

    private void showDeprecationWarning() {
        // Remembering before the toast restarts the seven-day window, so another call within seven
        // days skips the warning.
        lastDeprecatedCheck.remember();

        // The resource's "to" placeholder receives the minimum version text.
        alerts.showToast(SafePhrase.from(getContext(), com.velronor.redemption.R.string.general_device_version_deprecation)
                .put("to", getMinVersion())
                .format());

    }

    private boolean isOldAndroid() {
        // asNonNull gives a non-null value for either version before the compare; the result is
        // true only when compareVersion returns a negative number for (minimum, device).
        return (VersionHelper.compareVersion(
                StringUtils.asNonNull(getMinVersion()),
                StringUtils.asNonNull(getDeviceInfo().getOSVersion()))
                < 0);
    }

    private String getMinVersion() {
        // The minimum version is read from a string resource, so it is fixed by the app's
        // resources, not taken from the backend.
        return getContext().getString(com.velronor.redemption.R.string.supported_min_version);
    }

    private boolean isTimeForMessage() {
        return lastDeprecatedCheck.isMoreThanSevenDays();
    }
}
