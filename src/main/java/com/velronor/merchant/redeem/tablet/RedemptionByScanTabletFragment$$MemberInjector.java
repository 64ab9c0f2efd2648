/*
 * Fills the injectable fields of RedemptionByScanTabletFragment from a Toothpick scope. inject
 * first runs the CameraBaseFragment member injector for the inherited fields. It then looks up
 * each of the seven dependencies by class in the same scope and assigns it to the matching field.
 */
package com.velronor.merchant.redeem.tablet;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class RedemptionByScanTabletFragment$$MemberInjector implements MemberInjector<com.velronor.merchant.redeem.tablet.RedemptionByScanTabletFragment> {
  private MemberInjector superMemberInjector = new com.velronor.merchant.redeem.by_scan.CameraBaseFragment$$MemberInjector();

  @Override public void inject(com.velronor.merchant.redeem.tablet.RedemptionByScanTabletFragment target, Scope scope) {
    // The superclass fields are set before the subclass fields, so the base camera fragment's
    // dependencies are in place first.
    superMemberInjector.inject(target, scope);
    target.eventbus = (de.greenrobot.event.EventBus) scope.getInstance(de.greenrobot.event.EventBus.class);
    // This replaces the RedemptionTracker.NONE default that the field declaration sets.
    target.tracker = (com.velronor.merchant.shared.tracking.RedemptionTracker) scope.getInstance(com.velronor.merchant.shared.tracking.RedemptionTracker.class);
    target.transactionsUtil = (com.velronor.merchant.shared.utils.FragmentTransactionsUtil) scope.getInstance(com.velronor.merchant.shared.utils.FragmentTransactionsUtil.class);
    target.configuration = (com.velronor.merchant.settings.FeatureUsageConfiguration) scope.getInstance(com.velronor.merchant.settings.FeatureUsageConfiguration.class);
    target.countryConfiguration = (com.velronor.merchant.settings.CountryConfiguration) scope.getInstance(com.velronor.merchant.settings.CountryConfiguration.class);
    target.redemptionResultHandler = (com.velronor.merchant.redeem.tablet.RedemptionResultHandler) scope.getInstance(com.velronor.merchant.redeem.tablet.RedemptionResultHandler.class);
    target.interactor = (com.velronor.merchant.redeem.tablet.RedemptionSearchInteractor) scope.getInstance(com.velronor.merchant.redeem.tablet.RedemptionSearchInteractor.class);
  }
}
