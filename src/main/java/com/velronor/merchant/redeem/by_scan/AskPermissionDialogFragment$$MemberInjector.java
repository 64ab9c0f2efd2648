/*
 * Fills the fragment's alerts and then its tracker by looking up each type in the given Toothpick
 * scope. The fields are assigned directly, so they must stay visible within the package.
 */
package com.velronor.merchant.redeem.by_scan;

import com.velronor.merchant.shared.tracking.PermissionTracker;
import com.velronor.merchant.shared.ui.Alerts;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AskPermissionDialogFragment$$MemberInjector implements MemberInjector<AskPermissionDialogFragment> {
  @Override public void inject(AskPermissionDialogFragment target, Scope scope) {
    target.alerts = scope.getInstance(Alerts.class);
    target.tracker = scope.getInstance(PermissionTracker.class);
  }
}
