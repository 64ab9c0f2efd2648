/*
 * Sets the fragment's configuration and then its styler by looking up each type in the given
 * Toothpick scope, assigning the package-visible fields directly.
 */
package com.velronor.merchant.redeem.by_scan;

import com.velronor.merchant.settings.FeatureUsageConfiguration;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CameraModeSwitchFragment$$MemberInjector implements MemberInjector<CameraModeSwitchFragment> {
  @Override public void inject(CameraModeSwitchFragment target, Scope scope) {
    target.configuration = scope.getInstance(FeatureUsageConfiguration.class);
    target.styler = scope.getInstance(ToggleStyler.class);
  }
}
