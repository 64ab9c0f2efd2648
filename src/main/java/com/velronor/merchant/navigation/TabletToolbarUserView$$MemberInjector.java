/*
 * Toothpick member injector that assigns each of TabletToolbarUserView's ten injected fields from
 * the given scope, with one getInstance call per type. It leaves userPopup and the Butter Knife
 * views alone; createPopups and the view binding set those. updateUi and createPopups dereference
 * these fields directly, so injection has to finish before they run.
 */
package com.velronor.merchant.navigation;

import com.velronor.merchant.auth.ProfileRestrictions;
import com.velronor.merchant.contactus.ContactUsOnToolbar;
import com.velronor.merchant.dashboard.DashboardInteractor;
import com.velronor.merchant.settings.MerchantConfiguration;
import com.velronor.merchant.shared.DisplayOptions;
import com.velronor.merchant.shared.DisplayOptionsStringBuilder;
import com.velronor.merchant.shared.tracking.SettingsTracker;
import com.velronor.merchant.shared.ui.Alerts;
import com.velronor.merchant.startup.MerchantTypeInteractor;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class TabletToolbarUserView$$MemberInjector implements MemberInjector<TabletToolbarUserView> {
  @Override public void inject(TabletToolbarUserView target, Scope scope) {
    target.merchantConfiguration = scope.getInstance(MerchantConfiguration.class);
    target.staffMode = scope.getInstance(StaffMode.class);
    target.settingsTracker = scope.getInstance(SettingsTracker.class);
    target.stringBuilder = scope.getInstance(DisplayOptionsStringBuilder.class);
    target.displayOptions = scope.getInstance(DisplayOptions.class);
    target.interactor = scope.getInstance(DashboardInteractor.class);
    target.alerts = scope.getInstance(Alerts.class);
    target.profileRestrictions = scope.getInstance(ProfileRestrictions.class);
    target.merchantTypeInteractor = scope.getInstance(MerchantTypeInteractor.class);
    target.contactUsOnToolbar = scope.getInstance(ContactUsOnToolbar.class);
  }
}
