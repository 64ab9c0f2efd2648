/*
 * Maps a class to the Toothpick member injector generated for it. It matches the class's fully
 * qualified name against a fixed table and creates a fresh injector on each match.
 * getMemberInjector reads the name, picks a bucket from the name's hash, and passes both to
 * getMemberInjectorBucket0, the only bucket method here. Names missing from the table go to the
 * inherited search through child registries. No fields are kept between calls, so lookups for
 * different classes are independent and the order of calls does not matter.
 */
package com.velronor.merchant;

import toothpick.MemberInjector;
import toothpick.registries.memberinjector.AbstractMemberInjectorRegistry;

/**
 * The class holds no state of its own; it relies on the abstract base from the injection library
 * for getMemberInjectorInChildrenRegistries, which both methods below use as their fallback when a
 * name is not handled here.
 */
public final class MemberInjectorRegistry extends AbstractMemberInjectorRegistry {
  /**
   * Entry point the injection library calls with the class whose members it is about to inject;
   * the result comes either from the bucket table below or from the child registries, never from
   * any cache in this class.
   */
  @Override
  public <T> MemberInjector<T> getMemberInjector(Class<T> clazz) {
    // getName returns the binary name, so a nested class Holder inside Outer in package p yields
    // "p.Outer$Holder", and that exact text is what a case label must contain; a null clazz throws
    // NullPointerException here before any lookup starts.
    String className = clazz.getName();
    // Masking the hash with zero yields zero for every name, for example a hash of 12345 gives
    // 12345 & 0 = 0, so this early return is never taken and every name continues to bucket 0;
    // with a single bucket there is no other method to route to.
    if ((className.hashCode() & 0) != 0) return getMemberInjectorInChildrenRegistries(clazz);

    // The already computed name is passed along so the bucket method can switch on it without
    // calling getName a second time.
    return getMemberInjectorBucket0(clazz, className);
  }

  /**
   * Lookup table for bucket 0. It builds a new injector object on every successful call rather
   * than reusing one, so two lookups for the same class return two distinct but equivalent
   * instances; callers that compare injectors by identity would see them differ.
   */
  private <T> MemberInjector<T> getMemberInjectorBucket0(Class<T> clazz, String className) {
    // A switch on a String compares the hash code first and then calls equals, so only an exact,
    // case-sensitive match of the whole binary name selects a case; the order of the labels has no
    // effect on the result because Java rejects duplicate labels at compile time.
    switch (className) {
      // Each case pairs a class name with its generated companion, named by appending
      // "$$MemberInjector" to the same class; the cast to MemberInjector<T> is unchecked and holds
      // only because the label and the constructed companion name the very class passed in, as
      // here for LandingScreenActivity.
      case "com.velronor.merchant.mlsnotifications.LandingScreenActivity": return (MemberInjector<T>) (new com.velronor.merchant.mlsnotifications.LandingScreenActivity$$MemberInjector());
      case "com.velronor.merchant.navigation.drawer.AnimatedToolbar": return (MemberInjector<T>) (new com.velronor.merchant.navigation.drawer.AnimatedToolbar$$MemberInjector());
      case "com.velronor.merchant.auth.RestrictedProfileReceiver": return (MemberInjector<T>) (new com.velronor.merchant.auth.RestrictedProfileReceiver$$MemberInjector());
      case "com.velronor.merchant.redeem.tablet.RedemptionSearchResultsActivity": return (MemberInjector<T>) (new com.velronor.merchant.redeem.tablet.RedemptionSearchResultsActivity$$MemberInjector());
      case "com.velronor.merchant.redeem.tablet.RedemptionByNameTabletFragment": return (MemberInjector<T>) (new com.velronor.merchant.redeem.tablet.RedemptionByNameTabletFragment$$MemberInjector());
      case "com.velronor.merchant.feedback.StatsFullFeedbackListFragment": return (MemberInjector<T>) (new com.velronor.merchant.feedback.StatsFullFeedbackListFragment$$MemberInjector());
      case "com.velronor.merchant.embedding.EmbeddedWebViewActivity": return (MemberInjector<T>) (new com.velronor.merchant.embedding.EmbeddedWebViewActivity$$MemberInjector());
      case "com.velronor.merchant.dashboard.DetailedDataActivity": return (MemberInjector<T>) (new com.velronor.merchant.dashboard.DetailedDataActivity$$MemberInjector());
      case "com.velronor.merchant.redeem.tablet.RedemptionByCodeTabletFragment": return (MemberInjector<T>) (new com.velronor.merchant.redeem.tablet.RedemptionByCodeTabletFragment$$MemberInjector());
      // Base classes such as this grid fragment have entries of their own, so a lookup made with
      // the base class itself is answered directly from this table, separately from the entries
      // for any class that extends it.
      case "com.velronor.merchant.shared.inject.base.InjectedEventBusGridFragment": return (MemberInjector<T>) (new com.velronor.merchant.shared.inject.base.InjectedEventBusGridFragment$$MemberInjector());
      case "com.velronor.merchant.redeem.tablet.RedemptionResultView": return (MemberInjector<T>) (new com.velronor.merchant.redeem.tablet.RedemptionResultView$$MemberInjector());
      case "com.velronor.merchant.redeem.tablet.RedemptionByScanTabletFragment": return (MemberInjector<T>) (new com.velronor.merchant.redeem.tablet.RedemptionByScanTabletFragment$$MemberInjector());
      case "com.velronor.merchant.settings.debug.DebugSettingsFragment": return (MemberInjector<T>) (new com.velronor.merchant.settings.debug.DebugSettingsFragment$$MemberInjector());
      case "com.velronor.merchant.redeem.phone.PhoneCaptureFragment": return (MemberInjector<T>) (new com.velronor.merchant.redeem.phone.PhoneCaptureFragment$$MemberInjector());
      case "com.velronor.merchant.campaigns.dealcap.FindDealCapDealsProgressFragment": return (MemberInjector<T>) (new com.velronor.merchant.campaigns.dealcap.FindDealCapDealsProgressFragment$$MemberInjector());
      case "com.velronor.merchant.messages.MessageFragment": return (MemberInjector<T>) (new com.velronor.merchant.messages.MessageFragment$$MemberInjector());
      // Matching is on the full name, not a prefix, so this label and the ToggleKeyboardFieldPhone
      // label further down select different companions even though one name starts with the other.
      case "com.velronor.merchant.redeem.by_code.ToggleKeyboardField": return (MemberInjector<T>) (new com.velronor.merchant.redeem.by_code.ToggleKeyboardField$$MemberInjector());
      // Provider classes are listed alongside screens and views; the table treats every class the
      // same way whatever its role, needing only a name and a generated companion.
      case "com.velronor.merchant.shared.inject.toothpick.CountryConfigurationProvider": return (MemberInjector<T>) (new com.velronor.merchant.shared.inject.toothpick.CountryConfigurationProvider$$MemberInjector());
      case "com.velronor.merchant.unpause.UnpauseSuccessFragment": return (MemberInjector<T>) (new com.velronor.merchant.unpause.UnpauseSuccessFragment$$MemberInjector());
      case "com.velronor.merchant.redeem.by_name.CustomerListFragment": return (MemberInjector<T>) (new com.velronor.merchant.redeem.by_name.CustomerListFragment$$MemberInjector());
      case "com.velronor.merchant.navigation.menu.FabMenu": return (MemberInjector<T>) (new com.velronor.merchant.navigation.menu.FabMenu$$MemberInjector());
      case "com.velronor.merchant.navigation.PhoneToolbarView": return (MemberInjector<T>) (new com.velronor.merchant.navigation.PhoneToolbarView$$MemberInjector());
      case "com.velronor.merchant.sync.push.PushRegistrations": return (MemberInjector<T>) (new com.velronor.merchant.sync.push.PushRegistrations$$MemberInjector());
      case "com.velronor.merchant.navigation.TabletToolbarUserView": return (MemberInjector<T>) (new com.velronor.merchant.navigation.TabletToolbarUserView$$MemberInjector());
      case "com.velronor.merchant.auth.AndroidAuthenticatorService": return (MemberInjector<T>) (new com.velronor.merchant.auth.AndroidAuthenticatorService$$MemberInjector());
      case "com.velronor.merchant.shared.ui.SuccessFragment": return (MemberInjector<T>) (new com.velronor.merchant.shared.ui.SuccessFragment$$MemberInjector());
      // Another base class entry; lookups for InjectedActivity itself resolve here, while each
      // listed subclass of it resolves through its own label.
      case "com.velronor.merchant.shared.inject.base.InjectedActivity": return (MemberInjector<T>) (new com.velronor.merchant.shared.inject.base.InjectedActivity$$MemberInjector());
      case "com.velronor.merchant.shared.inject.toothpick.AndroidAccountsProvider": return (MemberInjector<T>) (new com.velronor.merchant.shared.inject.toothpick.AndroidAccountsProvider$$MemberInjector());
      case "com.velronor.merchant.shared.inject.base.InjectedEventBusActivity": return (MemberInjector<T>) (new com.velronor.merchant.shared.inject.base.InjectedEventBusActivity$$MemberInjector());
      case "com.velronor.merchant.shared.inject.base.InjectedEventBusFragment": return (MemberInjector<T>) (new com.velronor.merchant.shared.inject.base.InjectedEventBusFragment$$MemberInjector());
      case "com.velronor.merchant.shared.ui.list.BaseLoadMoreGridFragment": return (MemberInjector<T>) (new com.velronor.merchant.shared.ui.list.BaseLoadMoreGridFragment$$MemberInjector());
      case "com.velronor.merchant.feedback.FeedbackReplyFragment": return (MemberInjector<T>) (new com.velronor.merchant.feedback.FeedbackReplyFragment$$MemberInjector());
      case "com.velronor.merchant.sync.push.NotificationHandlerFactory": return (MemberInjector<T>) (new com.velronor.merchant.sync.push.NotificationHandlerFactory$$MemberInjector());
      case "com.velronor.merchant.redeem.tablet.RedemptionTabletActivity": return (MemberInjector<T>) (new com.velronor.merchant.redeem.tablet.RedemptionTabletActivity$$MemberInjector());
      // The application class is found the same way as any fragment or view, through a plain name
      // match that creates its companion.
      case "com.velronor.merchant.MerchantApplication": return (MemberInjector<T>) (new com.velronor.merchant.MerchantApplication$$MemberInjector());
      case "com.velronor.merchant.impactreport.reports.ExplanationFragment": return (MemberInjector<T>) (new com.velronor.merchant.impactreport.reports.ExplanationFragment$$MemberInjector());
      case "com.velronor.merchant.mlsnotifications.list.ui.StatisticHolder": return (MemberInjector<T>) (new com.velronor.merchant.mlsnotifications.list.ui.StatisticHolder$$MemberInjector());
      case "com.velronor.merchant.navigation.drawer.PhoneToolbar": return (MemberInjector<T>) (new com.velronor.merchant.navigation.drawer.PhoneToolbar$$MemberInjector());
      case "com.velronor.merchant.redeem.by_code.CodeDetailsDialogFragment": return (MemberInjector<T>) (new com.velronor.merchant.redeem.by_code.CodeDetailsDialogFragment$$MemberInjector());
      case "com.velronor.merchant.welcome.WelcomeActivity": return (MemberInjector<T>) (new com.velronor.merchant.welcome.WelcomeActivity$$MemberInjector());
      case "com.velronor.merchant.unpause.UnpauseMessageActivity": return (MemberInjector<T>) (new com.velronor.merchant.unpause.UnpauseMessageActivity$$MemberInjector());
      case "com.velronor.merchant.deeplinks.DeeplinksHandlerImpl": return (MemberInjector<T>) (new com.velronor.merchant.deeplinks.DeeplinksHandlerImpl$$MemberInjector());
      case "com.velronor.merchant.redeem.by_scan.AskPermissionDialogFragment": return (MemberInjector<T>) (new com.velronor.merchant.redeem.by_scan.AskPermissionDialogFragment$$MemberInjector());
      case "com.velronor.merchant.redeem.by_scan.CameraBaseFragment": return (MemberInjector<T>) (new com.velronor.merchant.redeem.by_scan.CameraBaseFragment$$MemberInjector());
      // Each class that needs injection appears once; giving two labels the same text would stop
      // compilation, which keeps the mapping from name to companion one to one.
      case "com.velronor.merchant.shared.ui.MustBeLoggedInActivityWithEventBus": return (MemberInjector<T>) (new com.velronor.merchant.shared.ui.MustBeLoggedInActivityWithEventBus$$MemberInjector());
      case "com.velronor.merchant.feedback.FeedbackReplyProgressFragment": return (MemberInjector<T>) (new com.velronor.merchant.feedback.FeedbackReplyProgressFragment$$MemberInjector());
      case "com.velronor.merchant.shared.inject.base.InjectedSearchViewActivity": return (MemberInjector<T>) (new com.velronor.merchant.shared.inject.base.InjectedSearchViewActivity$$MemberInjector());
      case "com.velronor.merchant.redeem.phone.RedeemDirectlyActivity": return (MemberInjector<T>) (new com.velronor.merchant.redeem.phone.RedeemDirectlyActivity$$MemberInjector());
      case "com.velronor.merchant.redeem.phone.NoCodeFoundFragment": return (MemberInjector<T>) (new com.velronor.merchant.redeem.phone.NoCodeFoundFragment$$MemberInjector());
      case "com.velronor.merchant.navigation.drawer.LoggedInUserDrawerView": return (MemberInjector<T>) (new com.velronor.merchant.navigation.drawer.LoggedInUserDrawerView$$MemberInjector());
      case "com.velronor.merchant.sync.groundcontrol.UpdateSuggestionActivityBase": return (MemberInjector<T>) (new com.velronor.merchant.sync.groundcontrol.UpdateSuggestionActivityBase$$MemberInjector());
      // Abstract classes such as this provider base still get an entry, so a lookup by the
      // abstract type itself is answered here rather than falling through to the child registries.
      case "com.velronor.merchant.shared.inject.toothpick.AbstractProvider": return (MemberInjector<T>) (new com.velronor.merchant.shared.inject.toothpick.AbstractProvider$$MemberInjector());
      case "com.velronor.merchant.welcome.PageHowToRedeemFragment": return (MemberInjector<T>) (new com.velronor.merchant.welcome.PageHowToRedeemFragment$$MemberInjector());
      case "com.velronor.merchant.unpause.UnpauseFragment": return (MemberInjector<T>) (new com.velronor.merchant.unpause.UnpauseFragment$$MemberInjector());
      case "com.velronor.merchant.sync.MlsMessageSyncWork": return (MemberInjector<T>) (new com.velronor.merchant.sync.MlsMessageSyncWork$$MemberInjector());
      case "com.velronor.merchant.shared.inject.toothpick.Retrofit2BackendProvider": return (MemberInjector<T>) (new com.velronor.merchant.shared.inject.toothpick.Retrofit2BackendProvider$$MemberInjector());
      case "com.velronor.merchant.surveys.SurveyEventReceiver": return (MemberInjector<T>) (new com.velronor.merchant.surveys.SurveyEventReceiver$$MemberInjector());
      case "com.velronor.merchant.feedback.StatsFullFeedbackActivity": return (MemberInjector<T>) (new com.velronor.merchant.feedback.StatsFullFeedbackActivity$$MemberInjector());
      case "com.velronor.merchant.redeem.phone.RedemptionStatusNavFragment": return (MemberInjector<T>) (new com.velronor.merchant.redeem.phone.RedemptionStatusNavFragment$$MemberInjector());
      case "com.velronor.merchant.impactreport.reports.ImpactReportLoadingFragment": return (MemberInjector<T>) (new com.velronor.merchant.impactreport.reports.ImpactReportLoadingFragment$$MemberInjector());
      case "com.velronor.merchant.shared.inject.toothpick.RestApiFactoryProvider": return (MemberInjector<T>) (new com.velronor.merchant.shared.inject.toothpick.RestApiFactoryProvider$$MemberInjector());
      case "com.velronor.merchant.redeem.by_scan.CameraModeSwitchFragment": return (MemberInjector<T>) (new com.velronor.merchant.redeem.by_scan.CameraModeSwitchFragment$$MemberInjector());
      case "com.velronor.merchant.redeem.by_code.ToggleKeyboardFieldPhone": return (MemberInjector<T>) (new com.velronor.merchant.redeem.by_code.ToggleKeyboardFieldPhone$$MemberInjector());
      case "com.velronor.merchant.embedding.groupon_plus.GrouponPlusBannerFragment": return (MemberInjector<T>) (new com.velronor.merchant.embedding.groupon_plus.GrouponPlusBannerFragment$$MemberInjector());
      case "com.velronor.merchant.impactreport.reports.ReportListFragment": return (MemberInjector<T>) (new com.velronor.merchant.impactreport.reports.ReportListFragment$$MemberInjector());
      case "com.velronor.merchant.redeem.phone.ValidationStatusFragment": return (MemberInjector<T>) (new com.velronor.merchant.redeem.phone.ValidationStatusFragment$$MemberInjector());
      case "com.velronor.merchant.redeem.phone.RedemptionStatusFragment": return (MemberInjector<T>) (new com.velronor.merchant.redeem.phone.RedemptionStatusFragment$$MemberInjector());
      case "com.velronor.merchant.redeem.phone.RedemptionRedeemedStatusFragment": return (MemberInjector<T>) (new com.velronor.merchant.redeem.phone.RedemptionRedeemedStatusFragment$$MemberInjector());
      case "com.velronor.merchant.redeem.tablet.UpdateRedemptionInProgressFragment": return (MemberInjector<T>) (new com.velronor.merchant.redeem.tablet.UpdateRedemptionInProgressFragment$$MemberInjector());
      // The label must match the class name exactly as it is spelled, so renaming the class
      // without editing this string sends lookups for it to the default branch, where no error is
      // raised.
      case "com.velronor.merchant.shared.inject.toothpick.MerchantExtradDataProvider": return (MemberInjector<T>) (new com.velronor.merchant.shared.inject.toothpick.MerchantExtradDataProvider$$MemberInjector());
      case "com.velronor.merchant.startup.StartupActivity": return (MemberInjector<T>) (new com.velronor.merchant.startup.StartupActivity$$MemberInjector());
      case "com.velronor.merchant.campaigns.dealcap.DealCapIncreaseResultActivity": return (MemberInjector<T>) (new com.velronor.merchant.campaigns.dealcap.DealCapIncreaseResultActivity$$MemberInjector());
      case "com.velronor.merchant.campaigns.dealcap.DealCapIncreaseResultFragment": return (MemberInjector<T>) (new com.velronor.merchant.campaigns.dealcap.DealCapIncreaseResultFragment$$MemberInjector());
      case "com.velronor.merchant.redeem.tablet.ValidationInProgressFragment": return (MemberInjector<T>) (new com.velronor.merchant.redeem.tablet.ValidationInProgressFragment$$MemberInjector());
      case "com.velronor.merchant.dashboard.MainActivity": return (MemberInjector<T>) (new com.velronor.merchant.dashboard.MainActivity$$MemberInjector());
      case "com.velronor.merchant.redeem.phone.ValidationActivity": return (MemberInjector<T>) (new com.velronor.merchant.redeem.phone.ValidationActivity$$MemberInjector());
      case "com.velronor.merchant.redeem.phone.ValidationFragment": return (MemberInjector<T>) (new com.velronor.merchant.redeem.phone.ValidationFragment$$MemberInjector());
      case "com.velronor.merchant.shared.inject.base.InjectedEventBusListFragment": return (MemberInjector<T>) (new com.velronor.merchant.shared.inject.base.InjectedEventBusListFragment$$MemberInjector());
      // This and the similarly named provider further down are separate labels, and each name
      // selects only its own companion, so the two never share an injector.
      case "com.velronor.merchant.shared.inject.toothpick.FakeCountryConfigProviderEMEA": return (MemberInjector<T>) (new com.velronor.merchant.shared.inject.toothpick.FakeCountryConfigProviderEMEA$$MemberInjector());
      case "com.velronor.merchant.campaigns.dealcap.IncreaseDealCapActivity": return (MemberInjector<T>) (new com.velronor.merchant.campaigns.dealcap.IncreaseDealCapActivity$$MemberInjector());
      case "com.velronor.merchant.campaigns.dealcap.IncreaseDealCapFragment": return (MemberInjector<T>) (new com.velronor.merchant.campaigns.dealcap.IncreaseDealCapFragment$$MemberInjector());
      case "com.velronor.merchant.navigation.menu.FabAction": return (MemberInjector<T>) (new com.velronor.merchant.navigation.menu.FabAction$$MemberInjector());
      // Custom views are matched by name just like activities and fragments; the lookup does not
      // depend on how or where the object was created.
      case "com.velronor.merchant.impactreport.chart.SalesChartView": return (MemberInjector<T>) (new com.velronor.merchant.impactreport.chart.SalesChartView$$MemberInjector());
      case "com.velronor.merchant.voucher.VoucherActivity": return (MemberInjector<T>) (new com.velronor.merchant.voucher.VoucherActivity$$MemberInjector());
      case "com.velronor.merchant.settings.debug.DebugSettingsActivity": return (MemberInjector<T>) (new com.velronor.merchant.settings.debug.DebugSettingsActivity$$MemberInjector());
      case "com.velronor.merchant.voucher.VoucherFragment": return (MemberInjector<T>) (new com.velronor.merchant.voucher.VoucherFragment$$MemberInjector());
      // Compared with the EMEA variant above, this name differs only by its suffix, and since
      // matching needs equality of the whole string, neither name can select the other's
      // companion.
      case "com.velronor.merchant.shared.inject.toothpick.FakeCountryConfigProvider": return (MemberInjector<T>) (new com.velronor.merchant.shared.inject.toothpick.FakeCountryConfigProvider$$MemberInjector());
      case "com.velronor.merchant.campaigns.dealcap.EditableDealCapValuesView": return (MemberInjector<T>) (new com.velronor.merchant.campaigns.dealcap.EditableDealCapValuesView$$MemberInjector());
      case "com.velronor.merchant.redeem.phone.RedemptionResultActivityBase": return (MemberInjector<T>) (new com.velronor.merchant.redeem.phone.RedemptionResultActivityBase$$MemberInjector());
      case "com.velronor.merchant.redeem.tablet.TabletCustomerListFragment": return (MemberInjector<T>) (new com.velronor.merchant.redeem.tablet.TabletCustomerListFragment$$MemberInjector());
      case "com.velronor.merchant.redeem.tablet.DealListItemView": return (MemberInjector<T>) (new com.velronor.merchant.redeem.tablet.DealListItemView$$MemberInjector());
      case "com.velronor.merchant.shared.inject.base.InjectedEventBusDialogFragment": return (MemberInjector<T>) (new com.velronor.merchant.shared.inject.base.InjectedEventBusDialogFragment$$MemberInjector());
      case "com.velronor.merchant.impactreport.reports.ImpactReportActivity": return (MemberInjector<T>) (new com.velronor.merchant.impactreport.reports.ImpactReportActivity$$MemberInjector());
      case "com.velronor.merchant.impactreport.reports.ImpactReportFragment": return (MemberInjector<T>) (new com.velronor.merchant.impactreport.reports.ImpactReportFragment$$MemberInjector());
      case "com.velronor.merchant.startup.DealLessMerchantActivity": return (MemberInjector<T>) (new com.velronor.merchant.startup.DealLessMerchantActivity$$MemberInjector());
      // Another abstract base entry; as with the other base classes, the lookup for this exact
      // type is served here and does not consult the classes that extend it.
      case "com.velronor.merchant.shared.inject.toothpick.AbstractBackendProvider": return (MemberInjector<T>) (new com.velronor.merchant.shared.inject.toothpick.AbstractBackendProvider$$MemberInjector());
      case "com.velronor.merchant.shared.ui.PushAwareActivity": return (MemberInjector<T>) (new com.velronor.merchant.shared.ui.PushAwareActivity$$MemberInjector());
      case "com.velronor.merchant.campaigns.dealcap.DealCapOptionsListView": return (MemberInjector<T>) (new com.velronor.merchant.campaigns.dealcap.DealCapOptionsListView$$MemberInjector());
      // A class added to the program that needs member injection needs its own label here with its
      // exact binary name, placed anywhere among the cases; without one its lookup reaches the
      // default branch.
      case "com.velronor.merchant.redeem.tablet.RedemptionInProgressFragment": return (MemberInjector<T>) (new com.velronor.merchant.redeem.tablet.RedemptionInProgressFragment$$MemberInjector());
      // Every name not listed, including array names such as "[Ljava.lang.String;" and classes
      // outside this package, goes to the inherited search through child registries, and whatever
      // that search returns is passed back to the caller unchanged.
      default: return getMemberInjectorInChildrenRegistries(clazz);
    }
  }
}
