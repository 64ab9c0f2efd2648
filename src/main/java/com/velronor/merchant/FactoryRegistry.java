/*
 * Resolves a Toothpick Factory for a requested class from that class's binary name. getFactory
 * reads the name and sends it to one of two string switches, chosen by the low bit of the name's
 * hash code. The matching case constructs that class's $$Factory, and a name with no label in the
 * chosen switch goes to the inherited child-registry lookup. The class has no fields, so calls
 * share no state and need no set-up order. The imports supply the factory classes from other
 * packages, and the cases construct those or factories from this same package.
 */
package com.velronor.merchant;

import com.velronor.merchant.auth.AccountSuggestions$$Factory;
import com.velronor.merchant.auth.AndroidAccountIntents$$Factory;
import com.velronor.merchant.auth.AndroidAccountRemover$$Factory;
import com.velronor.merchant.auth.AndroidAuthenticator$$Factory;
import com.velronor.merchant.auth.AndroidAuthenticatorService$$Factory;
import com.velronor.merchant.auth.CachedAuthtoken$$Factory;
import com.velronor.merchant.auth.CachedMerchant$$Factory;
import com.velronor.merchant.auth.CryptImpl$$Factory;
import com.velronor.merchant.auth.FakeLogin$$Factory;
import com.velronor.merchant.auth.Login$$Factory;
import com.velronor.merchant.auth.LogoutActions$$Factory;
import com.velronor.merchant.auth.MerchantAccounts$$Factory;
import com.velronor.merchant.auth.MerchantPersister$$Factory;
import com.velronor.merchant.auth.ProfileRestrictions$$Factory;
import com.velronor.merchant.auth.RestrictedProfileReceiver$$Factory;
import com.velronor.merchant.auth.RestrictedProfileSettings$$Factory;
import com.velronor.merchant.auth.RestrictedSettingsLoader$$Factory;
import com.velronor.merchant.backend.AppBackendImpl$$Factory;
import com.velronor.merchant.backend.core.BasicInterceptor$$Factory;
import com.velronor.merchant.backend.core.Retrofit2Factory$$Factory;
import com.velronor.merchant.backend.offline.NetworkStatusProviderImpl$$Factory;
import com.velronor.merchant.backend.offline.OfflineBackendFactory$$Factory;
import com.velronor.merchant.backend.offline.SuperVouchers$$Factory;
import com.velronor.merchant.backend.transport.DateParserAndFormatter$$Factory;
import com.velronor.merchant.backend.transport.utils.UserAgent$$Factory;
import com.velronor.merchant.campaigns.dealcap.DealCapController$$Factory;
import com.velronor.merchant.campaigns.dealcap.DealCapIncreaseResultActivity$$Factory;
import com.velronor.merchant.campaigns.dealcap.DealCapIncreaseResultFragment$$Factory;
import com.velronor.merchant.campaigns.dealcap.DealCapInteractor$$Factory;
import com.velronor.merchant.campaigns.dealcap.FindDealCapDealsProgressFragment$$Factory;
import com.velronor.merchant.campaigns.dealcap.IncreaseDealCapActivity$$Factory;
import com.velronor.merchant.campaigns.dealcap.IncreaseDealCapFragment$$Factory;
import com.velronor.merchant.campaigns.sales.SalesBackend$$Factory;
import com.velronor.merchant.chat.SalesForceChat$$Factory;
import com.velronor.merchant.chat.SalesForceConfigurationProvider$$Factory;
import com.velronor.merchant.configuration.LocalFeatureFlagsImpl$$Factory;
import com.velronor.merchant.contactus.ContactUsOnToolbarImpl$$Factory;
import com.velronor.merchant.contactus.ContactUsScreenControllerImpl$$Factory;
import com.velronor.merchant.dashboard.DashboardPhoneInteractor$$Factory;
import com.velronor.merchant.dashboard.DashboardTabletInteractor$$Factory;
import com.velronor.merchant.dashboard.MainActivity$$Factory;
import com.velronor.merchant.dashboard.StatsController$$Factory;
import com.velronor.merchant.dashboard.flutter.channels.async.ChatAsyncHandler$$Factory;
import com.velronor.merchant.dashboard.flutter.channels.async.InAppAsyncHandler$$Factory;
import com.velronor.merchant.dashboard.flutter.channels.async.PersistentIdAsyncHandler$$Factory;
import com.velronor.merchant.dashboard.flutter.channels.message.CommunicationMessageHandler$$Factory;
import com.velronor.merchant.dashboard.flutter.channels.message.PersistenceMessageHandler$$Factory;
import com.velronor.merchant.dashboard.flutter.channels.method.AccountChannelHandler$$Factory;
import com.velronor.merchant.dashboard.flutter.channels.method.AnalyticsMethodHandler$$Factory;
import com.velronor.merchant.dashboard.flutter.channels.method.CrashlyticsChannelHandler$$Factory;
import com.velronor.merchant.dashboard.flutter.channels.method.FeatureFlagMethodHandler$$Factory;
import com.velronor.merchant.dashboard.flutter.channels.method.NavigationChannelHandler$$Factory;
import com.velronor.merchant.dashboard.flutter.channels.method.NotificationsEnabledChannelHandler$$Factory;
import com.velronor.merchant.dashboard.flutter.channels.method.ReadOnlyPersistenceChannelHandler$$Factory;
import com.velronor.merchant.dashboard.flutter.channels.method.SurveyMethodHandler$$Factory;
import com.velronor.merchant.dashboard.flutter.channels.method.TelephonyChannelHandler$$Factory;
import com.velronor.merchant.deeplinks.DeeplinkPersister$$Factory;
import com.velronor.merchant.deeplinks.DeeplinksHandlerImpl$$Factory;
import com.velronor.merchant.domain.models.ExpirationPolicyFormatter$$Factory;
import com.velronor.merchant.embedding.EmbeddedWebViewActivity$$Factory;
import com.velronor.merchant.embedding.groupon_plus.GrouponPlusBannerFragment$$Factory;
import com.velronor.merchant.experiments.VariationsImpl$$Factory;
import com.velronor.merchant.feedback.FeedbackActions$$Factory;
import com.velronor.merchant.feedback.FeedbackController$$Factory;
import com.velronor.merchant.feedback.FeedbackItemUi$$Factory;
import com.velronor.merchant.feedback.FeedbackReplyFragment$$Factory;
import com.velronor.merchant.feedback.FeedbackReplyProgressFragment$$Factory;
import com.velronor.merchant.feedback.StatsFullFeedbackActivity$$Factory;
import com.velronor.merchant.feedback.StatsFullFeedbackListFragment$$Factory;
import com.velronor.merchant.grouponplus.GrouponPlusInfoProvider$$Factory;
import com.velronor.merchant.impactreport.ImpactReportController$$Factory;
import com.velronor.merchant.impactreport.ImpactReportStringBuilder$$Factory;
import com.velronor.merchant.impactreport.reports.ExplanationController$$Factory;
import com.velronor.merchant.impactreport.reports.ExplanationFragment$$Factory;
import com.velronor.merchant.impactreport.reports.ImpactReportActivity$$Factory;
import com.velronor.merchant.impactreport.reports.ImpactReportFragment$$Factory;
import com.velronor.merchant.impactreport.reports.ImpactReportInteractor$$Factory;
import com.velronor.merchant.impactreport.reports.ImpactReportLoadingFragment$$Factory;
import com.velronor.merchant.impactreport.reports.ReportListFragment$$Factory;
import com.velronor.merchant.impactreport.reports.ReportListPreprocessor$$Factory;
import com.velronor.merchant.impactreport.reports.ViewHolderFactoryImpl$$Factory;
import com.velronor.merchant.login.LoginActivityIntentBuilder$$Factory;
import com.velronor.merchant.login.LoginControllerImpl$$Factory;
import com.velronor.merchant.messages.MessageFragment$$Factory;
import com.velronor.merchant.messages.MessagesController$$Factory;
import com.velronor.merchant.messages.MessagesInteractor$$Factory;
import com.velronor.merchant.mlsnotifications.GenericMessageHandler$$Factory;
import com.velronor.merchant.mlsnotifications.LandingScreenActivity$$Factory;
import com.velronor.merchant.mlsnotifications.NotificationsListManager$$Factory;
import com.velronor.merchant.mlsnotifications.utils.MarkdownFormatter$$Factory;
import com.velronor.merchant.navigation.AdminModeInteractor$$Factory;
import com.velronor.merchant.navigation.StaffMode$$Factory;
import com.velronor.merchant.navigation.drawer.DrawerConnector$$Factory;
import com.velronor.merchant.navigation.menu.FabAnimator$$Factory;
import com.velronor.merchant.navigation.menu.FabBuilderPhone$$Factory;
import com.velronor.merchant.navigation.menu.FabBuilderTablet$$Factory;
import com.velronor.merchant.navigation.menu.FabPhoneInteractor$$Factory;
import com.velronor.merchant.navigation.menu.FabTabletInteractor$$Factory;
import com.velronor.merchant.navigation.menu.InboxScreenControllerImpl$$Factory;
import com.velronor.merchant.redeem.DealCache$$Factory;
import com.velronor.merchant.redeem.PermissionHandler$$Factory;
import com.velronor.merchant.redeem.RateAppRedemptionInteractorImpl$$Factory;
import com.velronor.merchant.redeem.RedemptionController$$Factory;
import com.velronor.merchant.redeem.by_code.CodeDetailsDialogFragment$$Factory;
import com.velronor.merchant.redeem.by_name.CustomerNamesDuplicationFinder$$Factory;
import com.velronor.merchant.redeem.by_name.EmptyViewBuilder$$Factory;
import com.velronor.merchant.redeem.by_name.ParallelizedNameQueries$$Factory;
import com.velronor.merchant.redeem.by_name.RedeemByNamePhoneController$$Factory;
import com.velronor.merchant.redeem.by_name.RedeemByNameTabletController$$Factory;
import com.velronor.merchant.redeem.by_scan.AskPermissionDialogFragment$$Factory;
import com.velronor.merchant.redeem.by_scan.CameraModeSwitchFragment$$Factory;
import com.velronor.merchant.redeem.by_scan.ToggleStyler$$Factory;
import com.velronor.merchant.redeem.by_scan.camera.HardwareCamera$$Factory;
import com.velronor.merchant.redeem.by_scan.camera.RotationAwarePlanarYUVFactory$$Factory;
import com.velronor.merchant.redeem.phone.NoCodeFoundFragment$$Factory;
import com.velronor.merchant.redeem.phone.PhoneCaptureFragment$$Factory;
import com.velronor.merchant.redeem.phone.PhoneRedemptionInteractor$$Factory;
import com.velronor.merchant.redeem.phone.RedeemDirectlyActivity$$Factory;
import com.velronor.merchant.redeem.phone.RedemptionInteractor$$Factory;
import com.velronor.merchant.redeem.phone.RedemptionRedeemedStatusFragment$$Factory;
import com.velronor.merchant.redeem.phone.RedemptionStatusNavFragment$$Factory;
import com.velronor.merchant.redeem.phone.ValidationActivity$$Factory;
import com.velronor.merchant.redeem.phone.ValidationFragment$$Factory;
import com.velronor.merchant.redeem.phone.ValidationInteractor$$Factory;
import com.velronor.merchant.redeem.phone.ValidationStatusFragment$$Factory;
import com.velronor.merchant.redeem.phone.ValidationUserQuestionsController$$Factory;
import com.velronor.merchant.redeem.tablet.RedeemByNameAdapterHandler$$Factory;
import com.velronor.merchant.redeem.tablet.RedemptionByCodeTabletFragment$$Factory;
import com.velronor.merchant.redeem.tablet.RedemptionByNameTabletFragment$$Factory;
import com.velronor.merchant.redeem.tablet.RedemptionByScanTabletFragment$$Factory;
import com.velronor.merchant.redeem.tablet.RedemptionInProgressFragment$$Factory;
import com.velronor.merchant.redeem.tablet.RedemptionResultHandler$$Factory;
import com.velronor.merchant.redeem.tablet.RedemptionSearchInteractor$$Factory;
import com.velronor.merchant.redeem.tablet.RedemptionSearchResultsActivity$$Factory;
import com.velronor.merchant.redeem.tablet.RedemptionTabletActivity$$Factory;
import com.velronor.merchant.redeem.tablet.TabletCustomerListFragment$$Factory;
import com.velronor.merchant.redeem.tablet.TabletRedemptionInteractor$$Factory;
import com.velronor.merchant.redeem.tablet.UpdateRedemptionInProgressFragment$$Factory;
import com.velronor.merchant.redeem.tablet.ValidationErrorHandler$$Factory;
import com.velronor.merchant.redeem.tablet.ValidationInProgressFragment$$Factory;
import com.velronor.merchant.releasenotes.InstallationInfoProviderImpl$$Factory;
import com.velronor.merchant.releasenotes.ReleaseNotesImpl$$Factory;
import com.velronor.merchant.settings.AdvertisingIdProviderImpl$$Factory;
import com.velronor.merchant.settings.AppConfiguration$$Factory;
import com.velronor.merchant.settings.CountryListLoader$$Factory;
import com.velronor.merchant.settings.FakeCountryConfigurationEMEA$$Factory;
import com.velronor.merchant.settings.FakeCountryConfigurationUS$$Factory;
import com.velronor.merchant.settings.FeatureConfigurationImpl$$Factory;
import com.velronor.merchant.settings.FeatureUsageConfiguration$$Factory;
import com.velronor.merchant.settings.MerchantConfiguration$$Factory;
import com.velronor.merchant.settings.OverridableCountryConfiguration$$Factory;
import com.velronor.merchant.settings.OverridableMerchantConfiguration$$Factory;
import com.velronor.merchant.settings.OverridableServerConfiguration$$Factory;
import com.velronor.merchant.settings.RestrictedCountryConfiguration$$Factory;
import com.velronor.merchant.settings.debug.DebugSettingsActivity$$Factory;
import com.velronor.merchant.settings.debug.DebugSettingsFragment$$Factory;
import com.velronor.merchant.settings.defaults.InstrumentationUserReader$$Factory;
import com.velronor.merchant.settings.defaults.UserDefaultsReader$$Factory;
import com.velronor.merchant.shared.AndroidIntentLauncher$$Factory;
import com.velronor.merchant.shared.AndroidResourceProvider$$Factory;
import com.velronor.merchant.shared.DisplayOptions$$Factory;
import com.velronor.merchant.shared.DisplayOptionsStringBuilder$$Factory;
import com.velronor.merchant.shared.ErrorMapper$$Factory;
import com.velronor.merchant.shared.UiFlavors$$Factory;
import com.velronor.merchant.shared.i8n.CountryCurrencyFormatter$$Factory;
import com.velronor.merchant.shared.i8n.CountryDetector$$Factory;
import com.velronor.merchant.shared.i8n.ForeignResources$$Factory;
import com.velronor.merchant.shared.inject.base.InjectedEventBusDialogFragment$$Factory;
import com.velronor.merchant.shared.inject.base.InjectedEventBusFragment$$Factory;
import com.velronor.merchant.shared.inject.base.InjectedEventBusGridFragment$$Factory;
import com.velronor.merchant.shared.inject.base.InjectedEventBusListFragment$$Factory;
import com.velronor.merchant.shared.inject.toothpick.AndroidAccountsProvider$$Factory;
import com.velronor.merchant.shared.inject.toothpick.CloudAccountProvider$$Factory;
import com.velronor.merchant.shared.inject.toothpick.CountryConfigurationProvider$$Factory;
import com.velronor.merchant.shared.inject.toothpick.FakeCountryConfigProvider$$Factory;
import com.velronor.merchant.shared.inject.toothpick.FakeCountryConfigProviderEMEA$$Factory;
import com.velronor.merchant.shared.inject.toothpick.GroundControlProvider$$Factory;
import com.velronor.merchant.shared.inject.toothpick.MerchantExtradDataProvider$$Factory;
import com.velronor.merchant.shared.inject.toothpick.PlanarYUVLuminanceSourceFactoryProvider$$Factory;
import com.velronor.merchant.shared.inject.toothpick.RestApiFactoryProvider$$Factory;
import com.velronor.merchant.shared.inject.toothpick.Retrofit2ApiEmeaProvider$$Factory;
import com.velronor.merchant.shared.inject.toothpick.Retrofit2ApiUsProvider$$Factory;
import com.velronor.merchant.shared.inject.toothpick.Retrofit2BackendProvider$$Factory;
import com.velronor.merchant.shared.inject.toothpick.Retrofit2CustomerFeedbackBackendProvider$$Factory;
import com.velronor.merchant.shared.inject.toothpick.Retrofit2DealBackendProvider$$Factory;
import com.velronor.merchant.shared.inject.toothpick.Retrofit2ImpactReportBackendProvider$$Factory;
import com.velronor.merchant.shared.inject.toothpick.Retrofit2MessagesBackendProvider$$Factory;
import com.velronor.merchant.shared.reporting.CrashReportingRelease$$Factory;
import com.velronor.merchant.shared.reporting.CrashReportingTree$$Factory;
import com.velronor.merchant.shared.scheduler.DefaultSchedulerProvider$$Factory;
import com.velronor.merchant.shared.tasks.SimpleTaskExecutorWithThreadPool$$Factory;
import com.velronor.merchant.shared.tracking.AdminModeTracker$$Factory;
import com.velronor.merchant.shared.tracking.AnalyticsTrackingProxy$$Factory;
import com.velronor.merchant.shared.tracking.AutoScreenTracker$$Factory;
import com.velronor.merchant.shared.tracking.BloodhoundTracker$$Factory;
import com.velronor.merchant.shared.tracking.DashboardTracker$$Factory;
import com.velronor.merchant.shared.tracking.DealcapTracker$$Factory;
import com.velronor.merchant.shared.tracking.DealsTracker$$Factory;
import com.velronor.merchant.shared.tracking.DeeplinkTracker$$Factory;
import com.velronor.merchant.shared.tracking.DrawerTracker$$Factory;
import com.velronor.merchant.shared.tracking.FeedbackTracker$$Factory;
import com.velronor.merchant.shared.tracking.FirebaseAnalyticsTracking$$Factory;
import com.velronor.merchant.shared.tracking.GeneralTracker$$Factory;
import com.velronor.merchant.shared.tracking.GenericMessageTracker$$Factory;
import com.velronor.merchant.shared.tracking.ImpactReportTracker$$Factory;
import com.velronor.merchant.shared.tracking.LoginTracker$$Factory;
import com.velronor.merchant.shared.tracking.PermissionTracker$$Factory;
import com.velronor.merchant.shared.tracking.PushNotificationTracker$$Factory;
import com.velronor.merchant.shared.tracking.RbNTracker$$Factory;
import com.velronor.merchant.shared.tracking.RedemptionTracker$$Factory;
import com.velronor.merchant.shared.tracking.SettingsTracker$$Factory;
import com.velronor.merchant.shared.tracking.TrackingProxy$$Factory;
import com.velronor.merchant.shared.tracking.UnpauseTracker$$Factory;
import com.velronor.merchant.shared.tracking.UserLevelDashboardTracker$$Factory;
import com.velronor.merchant.shared.tracking.UserLevelNavigationTracker$$Factory;
import com.velronor.merchant.shared.ui.Alerts$$Factory;
import com.velronor.merchant.shared.ui.Alerts$AndroidDialogBuilderPhone$$Factory;
import com.velronor.merchant.shared.ui.Alerts$AndroidDialogBuilderTablet$$Factory;
import com.velronor.merchant.shared.ui.RTLUtil$$Factory;
import com.velronor.merchant.shared.ui.ShortToastProvider$$Factory;
import com.velronor.merchant.shared.ui.SuccessFragment$$Factory;
import com.velronor.merchant.shared.ui.anim.AnimatorLoader$$Factory;
import com.velronor.merchant.shared.ui.fields.SearchViewStyler$$Factory;
import com.velronor.merchant.shared.utils.AssetReader$$Factory;
import com.velronor.merchant.shared.utils.ColorUtils$$Factory;
import com.velronor.merchant.shared.utils.CustomerNameFormatterImpl$$Factory;
import com.velronor.merchant.shared.utils.DeviceInfo$$Factory;
import com.velronor.merchant.shared.utils.Dispatcher$$Factory;
import com.velronor.merchant.shared.utils.DisplayUtil$$Factory;
import com.velronor.merchant.shared.utils.DynamicAndroidIds$$Factory;
import com.velronor.merchant.shared.utils.ExternalApps$$Factory;
import com.velronor.merchant.shared.utils.FragmentTransactionsUtil$$Factory;
import com.velronor.merchant.shared.utils.MailIntentsBuilder$$Factory;
import com.velronor.merchant.shared.utils.NumberFormatterImpl$$Factory;
import com.velronor.merchant.shared.utils.Persistance$$Factory;
import com.velronor.merchant.shared.utils.Plurals$$Factory;
import com.velronor.merchant.shared.utils.SaferPhrase$$Factory;
import com.velronor.merchant.shared.utils.ShareToTwitter$$Factory;
import com.velronor.merchant.shared.utils.ShareUtilImpl$$Factory;
import com.velronor.merchant.shared.utils.SoftKeyboard$$Factory;
import com.velronor.merchant.shared.utils.SpannableStringFormatterImpl$$Factory;
import com.velronor.merchant.shared.utils.SupportMailHelper$$Factory;
import com.velronor.merchant.shared.utils.TimeProviderImpl$$Factory;
import com.velronor.merchant.shared.utils.Timer$$Factory;
import com.velronor.merchant.shared.web.ExternalWebBrowser$$Factory;
import com.velronor.merchant.startup.DealLessMerchantActivity$$Factory;
import com.velronor.merchant.startup.FetchMerchantDataImpl$$Factory;
import com.velronor.merchant.startup.MerchantTypeInteractorImpl$$Factory;
import com.velronor.merchant.startup.NavigatorImpl$$Factory;
import com.velronor.merchant.startup.PushNotificationHandlerImpl$$Factory;
import com.velronor.merchant.startup.PushNotificationInteractor$$Factory;
import com.velronor.merchant.startup.StartupActivity$$Factory;
import com.velronor.merchant.startup.StartupInteractor$$Factory;
import com.velronor.merchant.surveys.QualarooWrapperImpl$$Factory;
import com.velronor.merchant.surveys.SurveyEventReceiver$$Factory;
import com.velronor.merchant.surveys.SurveyProviderImpl$$Factory;
import com.velronor.merchant.sync.JobServiceLauncherImpl$$Factory;
import com.velronor.merchant.sync.groundcontrol.FileDownloader$$Factory;
import com.velronor.merchant.sync.groundcontrol.LastDeprecatedCheck$$Factory;
import com.velronor.merchant.sync.groundcontrol.LastUpdatedCheck$$Factory;
import com.velronor.merchant.sync.groundcontrol.LocalDeprecationController$$Factory;
import com.velronor.merchant.sync.push.GoogleCloudMessagingHandler$$Factory;
import com.velronor.merchant.sync.push.MepunoManager$$Factory;
import com.velronor.merchant.sync.push.MessageController$$Factory;
import com.velronor.merchant.sync.push.NotificationBuilder$$Factory;
import com.velronor.merchant.sync.push.NotificationHandlerFactory$$Factory;
import com.velronor.merchant.sync.push.NotificationMessageBuilder$$Factory;
import com.velronor.merchant.sync.push.NotificationService$$Factory;
import com.velronor.merchant.sync.push.PushRegistrations$$Factory;
import com.velronor.merchant.sync.push.dealcap.DealCapHandler$$Factory;
import com.velronor.merchant.sync.push.firebase.FirebaseServiceImpl$$Factory;
import com.velronor.merchant.sync.push.payments.PaymentsHandler$$Factory;
import com.velronor.merchant.unpause.UnpauseController$$Factory;
import com.velronor.merchant.unpause.UnpauseFragment$$Factory;
import com.velronor.merchant.unpause.UnpauseMessageActivity$$Factory;
import com.velronor.merchant.unpause.UnpauseSuccessFragment$$Factory;
import com.velronor.merchant.validation.FakeCountryListLoader$$Factory;
import com.velronor.merchant.validation.FakeItalyCountryListLoader$$Factory;
import com.velronor.merchant.voucher.VoucherActivity$$Factory;
import com.velronor.merchant.voucher.VoucherFragment$$Factory;
import com.velronor.merchant.voucher.VoucherStatusHelper$$Factory;
import com.velronor.merchant.vouchersearch.recents.RecentSearches$$Factory;
import com.velronor.merchant.welcome.PageHowToRedeemFragment$$Factory;
import com.velronor.merchant.welcome.ValidationKeyboardDefault$$Factory;

import toothpick.Factory;
import toothpick.registries.factory.AbstractFactoryRegistry;

/**
 * Maps class names to their factories, split into two buckets by the
 * lowest bit of the name's hash code.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
})
public final class FactoryRegistry extends AbstractFactoryRegistry {

  // Returns a factory for targetClass in three steps: take its binary name, pick a bucket from the
  // parity of the name's hash, then let that bucket's switch compare the full name. A match
  // constructs a new factory object on every call, because this class keeps no cache. A miss in
  // either bucket ends in getFactoryInChildrenRegistries. A null targetClass throws
  // NullPointerException at getName before any lookup. No fields are read or written, so
  // concurrent calls cannot affect each other through this class.
  @Override
  public <T> Factory<T> getFactory(Class<T> targetClass) {
    // Class.getName() gives the binary name, so nested classes appear with '$' (for example
    // "com.velronor.merchant.shared.ui.Alerts$AndroidDialogBuilderTablet"). The case labels below
    // must use that exact form or they never match. The name is computed once here and passed
    // down, so the bucket switch does not call getName() again.
    final String target = targetClass.getName();
    // hashCode() & 1 keeps only the lowest bit, so the result is 0 or 1 even when the hash is
    // negative. For a hash of -7, -7 & 1 is 1, while -7 % 2 would be -1 and match neither case.
    // For a hash of 10, 10 & 1 is 0. String.hashCode() is specified by the platform, so a given
    // name lands in the same bucket on every run and device.
    switch (target.hashCode() & 1) {
      // An even hash, low bit 0, means the name can only be among the labels of getFactoryBucket0.
      // Long names overflow int while their hash is summed, but wrapping works modulo 2^32 and so
      // keeps the low bit. The parity therefore still matches that of the exact, unwrapped sum.
      case 0:
        // The bucket switch matches on the String but needs the Class itself for its fallback
        // call, which takes no name, so both are passed together.
        return getFactoryBucket0(targetClass, target);
      // An odd hash, low bit 1, routes here. As a small worked case of the hash formula, "ab"
      // hashes to 97 * 31 + 98 = 3007 + 98 = 3105, and 3105 & 1 is 1, so a name like that would be
      // looked up in getFactoryBucket1.
      case 1:
        // The bucket's result is returned as it is. A child-registry fallback made inside the
        // bucket is therefore the final answer, and getFactory never tries the other bucket
        // afterwards.
        return getFactoryBucket1(targetClass, target);
    }
    // The mask can only give 0 or 1, so one of the two cases above returns first. This line is
    // still required: the switch has no default, and Java demands that every path through a
    // non-void method ends in a return or a throw. It hands the class to the child registries,
    // which is the same outcome as an unmatched name.
    return getFactoryInChildrenRegistries(targetClass);
  }

  // Looks up names with an odd hash code. Every label in this switch must have an odd
  // String.hashCode(). A name filed in the wrong bucket compiles without complaint, but getFactory
  // never routes it here. Its lookup then quietly falls through to the child registries. Before
  // adding an entry, check the parity of the full binary name, as in the example in getFactory.
  // The order of cases does not matter. A duplicate label is a compile error, so the same name
  // cannot appear twice in one bucket. The same name could still be placed in both buckets, and
  // then only the copy in the bucket matching its hash parity is ever reached.
  private <T> Factory<T> getFactoryBucket1(Class<T> targetClass, String target) {
    // Matching is exact, case-sensitive String equality on the whole name. No prefix, suffix or
    // simple-name match is tried. A class in another package that shares a simple name with a
    // label here matches nothing, and so does a name that differs only in letter case.
    switch (target) {
          // Each entry pairs a label with a constructor call, and both must name the same class.
          // The label is that class's binary name, and the constructed type is the simple name
          // followed by $$Factory, imported at the top. The cast to Factory<T> is unchecked, so
          // nothing here verifies that the factory builds a T. Pairing a label with another
          // class's factory compiles, and this class does not detect the mismatch.
          case "com.velronor.merchant.redeem.phone.ValidationUserQuestionsController": return (Factory<T>) new ValidationUserQuestionsController$$Factory();
          // Each case ends in its own return, so no label falls through into the next. A new entry
          // written without that return would continue into the following case and hand back the
          // factory of a different class.
          case "com.velronor.merchant.auth.RestrictedProfileReceiver": return (Factory<T>) new RestrictedProfileReceiver$$Factory();
          case "com.velronor.merchant.shared.AndroidResourceProvider": return (Factory<T>) new AndroidResourceProvider$$Factory();
          case "com.velronor.merchant.auth.LogoutActions": return (Factory<T>) new LogoutActions$$Factory();
          // Fragments are listed the same way as plain services, and the switch makes no
          // distinction by kind. The tablet and phone variants of a feature are separate labels,
          // and each one's bucket depends only on its own hash.
          case "com.velronor.merchant.redeem.tablet.RedemptionByNameTabletFragment": return (Factory<T>) new RedemptionByNameTabletFragment$$Factory();
          case "com.velronor.merchant.settings.FeatureConfigurationImpl": return (Factory<T>) new FeatureConfigurationImpl$$Factory();
          case "com.velronor.merchant.startup.PushNotificationInteractor": return (Factory<T>) new PushNotificationInteractor$$Factory();
          case "com.velronor.merchant.shared.tracking.SettingsTracker": return (Factory<T>) new SettingsTracker$$Factory();
          case "com.velronor.merchant.dashboard.StatsController": return (Factory<T>) new StatsController$$Factory();
          case "com.velronor.merchant.embedding.EmbeddedWebViewActivity": return (Factory<T>) new EmbeddedWebViewActivity$$Factory();
          // Providers are keyed by the provider class's own name, not by the type they provide.
          // This entry is reached only when the Class passed to getFactory is the provider class
          // itself.
          case "com.velronor.merchant.shared.inject.toothpick.Retrofit2ImpactReportBackendProvider": return (Factory<T>) new Retrofit2ImpactReportBackendProvider$$Factory();
          case "com.velronor.merchant.redeem.tablet.RedemptionByCodeTabletFragment": return (Factory<T>) new RedemptionByCodeTabletFragment$$Factory();
          case "com.velronor.merchant.shared.inject.base.InjectedEventBusGridFragment": return (Factory<T>) new InjectedEventBusGridFragment$$Factory();
          case "com.velronor.merchant.redeem.tablet.RedemptionByScanTabletFragment": return (Factory<T>) new RedemptionByScanTabletFragment$$Factory();
          case "com.velronor.merchant.backend.transport.DateParserAndFormatter": return (Factory<T>) new DateParserAndFormatter$$Factory();
          case "com.velronor.merchant.settings.MerchantConfiguration": return (Factory<T>) new MerchantConfiguration$$Factory();
          case "com.velronor.merchant.settings.defaults.UserDefaultsReader": return (Factory<T>) new UserDefaultsReader$$Factory();
          case "com.velronor.merchant.dashboard.DashboardTabletInteractor": return (Factory<T>) new DashboardTabletInteractor$$Factory();
          case "com.velronor.merchant.auth.MerchantPersister": return (Factory<T>) new MerchantPersister$$Factory();
          case "com.velronor.merchant.navigation.menu.FabPhoneInteractor": return (Factory<T>) new FabPhoneInteractor$$Factory();
          case "com.velronor.merchant.shared.utils.Plurals": return (Factory<T>) new Plurals$$Factory();
          case "com.velronor.merchant.auth.RestrictedSettingsLoader": return (Factory<T>) new RestrictedSettingsLoader$$Factory();
          case "com.velronor.merchant.grouponplus.GrouponPlusInfoProvider": return (Factory<T>) new GrouponPlusInfoProvider$$Factory();
          case "com.velronor.merchant.shared.tracking.PushNotificationTracker": return (Factory<T>) new PushNotificationTracker$$Factory();
          case "com.velronor.merchant.shared.utils.Timer": return (Factory<T>) new Timer$$Factory();
          case "com.velronor.merchant.releasenotes.InstallationInfoProviderImpl": return (Factory<T>) new InstallationInfoProviderImpl$$Factory();
          case "com.velronor.merchant.messages.MessageFragment": return (Factory<T>) new MessageFragment$$Factory();
          case "com.velronor.merchant.welcome.ValidationKeyboardDefault": return (Factory<T>) new ValidationKeyboardDefault$$Factory();
          // This phone controller and the tablet controller further down are independent labels.
          // Which factory a caller receives depends only on the Class it passes; this registry
          // does no device-based choosing between them.
          case "com.velronor.merchant.redeem.by_name.RedeemByNamePhoneController": return (Factory<T>) new RedeemByNamePhoneController$$Factory();
          case "com.velronor.merchant.shared.utils.SpannableStringFormatterImpl": return (Factory<T>) new SpannableStringFormatterImpl$$Factory();
          case "com.velronor.merchant.redeem.by_name.CustomerNamesDuplicationFinder": return (Factory<T>) new CustomerNamesDuplicationFinder$$Factory();
          case "com.velronor.merchant.unpause.UnpauseSuccessFragment": return (Factory<T>) new UnpauseSuccessFragment$$Factory();
          case "com.velronor.merchant.redeem.RedemptionController": return (Factory<T>) new RedemptionController$$Factory();
          case "com.velronor.merchant.sync.push.NotificationService": return (Factory<T>) new NotificationService$$Factory();
          case "com.velronor.merchant.sync.push.payments.PaymentsHandler": return (Factory<T>) new PaymentsHandler$$Factory();
          case "com.velronor.merchant.shared.tracking.AutoScreenTracker": return (Factory<T>) new AutoScreenTracker$$Factory();
          // The label keeps the capitals exactly as the class name has them. A request whose name
          // spelled the same letters in a different case would miss this entry and fall through to
          // the child registries.
          case "com.velronor.merchant.shared.ui.RTLUtil": return (Factory<T>) new RTLUtil$$Factory();
          case "com.velronor.merchant.redeem.tablet.RedeemByNameAdapterHandler": return (Factory<T>) new RedeemByNameAdapterHandler$$Factory();
          // DisplayOptionsStringBuilder and the DisplayOptions entry further down sit in the same
          // switch even though one name is a prefix of the other. Whole-string equality keeps them
          // apart, so a request for either one gets only its own factory.
          case "com.velronor.merchant.shared.DisplayOptionsStringBuilder": return (Factory<T>) new DisplayOptionsStringBuilder$$Factory();
          case "com.velronor.merchant.shared.inject.toothpick.Retrofit2ApiEmeaProvider": return (Factory<T>) new Retrofit2ApiEmeaProvider$$Factory();
          case "com.velronor.merchant.shared.i8n.CountryCurrencyFormatter": return (Factory<T>) new CountryCurrencyFormatter$$Factory();
          // The auth Login entry and the FakeLogin entry in the other bucket are unrelated labels.
          // Each is reached only by a request for its own class, and nothing in this registry
          // swaps one for the other.
          case "com.velronor.merchant.auth.Login": return (Factory<T>) new Login$$Factory();
          case "com.velronor.merchant.sync.push.PushRegistrations": return (Factory<T>) new PushRegistrations$$Factory();
          case "com.velronor.merchant.auth.AndroidAuthenticatorService": return (Factory<T>) new AndroidAuthenticatorService$$Factory();
          case "com.velronor.merchant.shared.tracking.UserLevelNavigationTracker": return (Factory<T>) new UserLevelNavigationTracker$$Factory();
          case "com.velronor.merchant.navigation.AdminModeInteractor": return (Factory<T>) new AdminModeInteractor$$Factory();
          case "com.velronor.merchant.feedback.FeedbackItemUi": return (Factory<T>) new FeedbackItemUi$$Factory();
          case "com.velronor.merchant.shared.inject.toothpick.AndroidAccountsProvider": return (Factory<T>) new AndroidAccountsProvider$$Factory();
          case "com.velronor.merchant.shared.inject.base.InjectedEventBusFragment": return (Factory<T>) new InjectedEventBusFragment$$Factory();
          case "com.velronor.merchant.settings.OverridableServerConfiguration": return (Factory<T>) new OverridableServerConfiguration$$Factory();
          case "com.velronor.merchant.shared.utils.ShareToTwitter": return (Factory<T>) new ShareToTwitter$$Factory();
          case "com.velronor.merchant.domain.models.ExpirationPolicyFormatter": return (Factory<T>) new ExpirationPolicyFormatter$$Factory();
          case "com.velronor.merchant.navigation.menu.FabTabletInteractor": return (Factory<T>) new FabTabletInteractor$$Factory();
          case "com.velronor.merchant.shared.inject.toothpick.Retrofit2ApiUsProvider": return (Factory<T>) new Retrofit2ApiUsProvider$$Factory();
          case "com.velronor.merchant.startup.FetchMerchantDataImpl": return (Factory<T>) new FetchMerchantDataImpl$$Factory();
          case "com.velronor.merchant.redeem.by_name.ParallelizedNameQueries": return (Factory<T>) new ParallelizedNameQueries$$Factory();
          case "com.velronor.merchant.shared.utils.SoftKeyboard": return (Factory<T>) new SoftKeyboard$$Factory();
          case "com.velronor.merchant.sync.push.dealcap.DealCapHandler": return (Factory<T>) new DealCapHandler$$Factory();
          case "com.velronor.merchant.shared.utils.ExternalApps": return (Factory<T>) new ExternalApps$$Factory();
          case "com.velronor.merchant.redeem.by_name.RedeemByNameTabletController": return (Factory<T>) new RedeemByNameTabletController$$Factory();
          case "com.velronor.merchant.shared.tracking.RedemptionTracker": return (Factory<T>) new RedemptionTracker$$Factory();
          case "com.velronor.merchant.dashboard.flutter.channels.method.NotificationsEnabledChannelHandler": return (Factory<T>) new NotificationsEnabledChannelHandler$$Factory();
          case "com.velronor.merchant.redeem.tablet.ValidationErrorHandler": return (Factory<T>) new ValidationErrorHandler$$Factory();
          case "com.velronor.merchant.shared.utils.CustomerNameFormatterImpl": return (Factory<T>) new CustomerNameFormatterImpl$$Factory();
          case "com.velronor.merchant.redeem.RateAppRedemptionInteractorImpl": return (Factory<T>) new RateAppRedemptionInteractorImpl$$Factory();
          case "com.velronor.merchant.shared.inject.toothpick.PlanarYUVLuminanceSourceFactoryProvider": return (Factory<T>) new PlanarYUVLuminanceSourceFactoryProvider$$Factory();
          case "com.velronor.merchant.dashboard.DashboardPhoneInteractor": return (Factory<T>) new DashboardPhoneInteractor$$Factory();
          case "com.velronor.merchant.chat.SalesForceChat": return (Factory<T>) new SalesForceChat$$Factory();
          case "com.velronor.merchant.redeem.by_scan.camera.HardwareCamera": return (Factory<T>) new HardwareCamera$$Factory();
          case "com.velronor.merchant.redeem.by_scan.AskPermissionDialogFragment": return (Factory<T>) new AskPermissionDialogFragment$$Factory();
          case "com.velronor.merchant.feedback.FeedbackReplyProgressFragment": return (Factory<T>) new FeedbackReplyProgressFragment$$Factory();
          case "com.velronor.merchant.shared.utils.AssetReader": return (Factory<T>) new AssetReader$$Factory();
          case "com.velronor.merchant.redeem.phone.RedeemDirectlyActivity": return (Factory<T>) new RedeemDirectlyActivity$$Factory();
          // Only the implementation class's own name is matched. A lookup keyed on another type,
          // such as an interface the class implements, reaches this factory only if that type's
          // name is itself a label.
          case "com.velronor.merchant.backend.AppBackendImpl": return (Factory<T>) new AppBackendImpl$$Factory();
          case "com.velronor.merchant.shared.tracking.DealsTracker": return (Factory<T>) new DealsTracker$$Factory();
          case "com.velronor.merchant.dashboard.flutter.channels.message.PersistenceMessageHandler": return (Factory<T>) new PersistenceMessageHandler$$Factory();
          case "com.velronor.merchant.shared.inject.toothpick.Retrofit2DealBackendProvider": return (Factory<T>) new Retrofit2DealBackendProvider$$Factory();
          case "com.velronor.merchant.navigation.StaffMode": return (Factory<T>) new StaffMode$$Factory();
          case "com.velronor.merchant.shared.tracking.LoginTracker": return (Factory<T>) new LoginTracker$$Factory();
          case "com.velronor.merchant.shared.tracking.UnpauseTracker": return (Factory<T>) new UnpauseTracker$$Factory();
          case "com.velronor.merchant.dashboard.flutter.channels.method.CrashlyticsChannelHandler": return (Factory<T>) new CrashlyticsChannelHandler$$Factory();
          case "com.velronor.merchant.shared.reporting.CrashReportingRelease": return (Factory<T>) new CrashReportingRelease$$Factory();
          case "com.velronor.merchant.shared.ui.ShortToastProvider": return (Factory<T>) new ShortToastProvider$$Factory();
          case "com.velronor.merchant.shared.utils.NumberFormatterImpl": return (Factory<T>) new NumberFormatterImpl$$Factory();
          case "com.velronor.merchant.shared.tracking.UserLevelDashboardTracker": return (Factory<T>) new UserLevelDashboardTracker$$Factory();
          case "com.velronor.merchant.shared.DisplayOptions": return (Factory<T>) new DisplayOptions$$Factory();
          case "com.velronor.merchant.shared.tracking.PermissionTracker": return (Factory<T>) new PermissionTracker$$Factory();
          case "com.velronor.merchant.vouchersearch.recents.RecentSearches": return (Factory<T>) new RecentSearches$$Factory();
          case "com.velronor.merchant.auth.RestrictedProfileSettings": return (Factory<T>) new RestrictedProfileSettings$$Factory();
          case "com.velronor.merchant.shared.inject.toothpick.Retrofit2BackendProvider": return (Factory<T>) new Retrofit2BackendProvider$$Factory();
          case "com.velronor.merchant.feedback.StatsFullFeedbackActivity": return (Factory<T>) new StatsFullFeedbackActivity$$Factory();
          case "com.velronor.merchant.sync.push.GoogleCloudMessagingHandler": return (Factory<T>) new GoogleCloudMessagingHandler$$Factory();
          case "com.velronor.merchant.shared.tracking.TrackingProxy": return (Factory<T>) new TrackingProxy$$Factory();
          case "com.velronor.merchant.redeem.PermissionHandler": return (Factory<T>) new PermissionHandler$$Factory();
          // FakeCountryListLoader is filed here and FakeItalyCountryListLoader in the even bucket.
          // Closely related names are split by hash, not by package or meaning, so checking
          // whether a class is registered means searching both switches.
          case "com.velronor.merchant.validation.FakeCountryListLoader": return (Factory<T>) new FakeCountryListLoader$$Factory();
          case "com.velronor.merchant.shared.utils.Dispatcher": return (Factory<T>) new Dispatcher$$Factory();
          case "com.velronor.merchant.dashboard.flutter.channels.method.ReadOnlyPersistenceChannelHandler": return (Factory<T>) new ReadOnlyPersistenceChannelHandler$$Factory();
          case "com.velronor.merchant.impactreport.reports.ImpactReportLoadingFragment": return (Factory<T>) new ImpactReportLoadingFragment$$Factory();
          case "com.velronor.merchant.shared.tracking.AnalyticsTrackingProxy": return (Factory<T>) new AnalyticsTrackingProxy$$Factory();
          case "com.velronor.merchant.shared.inject.toothpick.Retrofit2MessagesBackendProvider": return (Factory<T>) new Retrofit2MessagesBackendProvider$$Factory();
          case "com.velronor.merchant.startup.StartupInteractor": return (Factory<T>) new StartupInteractor$$Factory();
          case "com.velronor.merchant.redeem.by_scan.CameraModeSwitchFragment": return (Factory<T>) new CameraModeSwitchFragment$$Factory();
          case "com.velronor.merchant.shared.tracking.DrawerTracker": return (Factory<T>) new DrawerTracker$$Factory();
          case "com.velronor.merchant.campaigns.dealcap.DealCapController": return (Factory<T>) new DealCapController$$Factory();
          case "com.velronor.merchant.backend.offline.SuperVouchers": return (Factory<T>) new SuperVouchers$$Factory();
          case "com.velronor.merchant.shared.scheduler.DefaultSchedulerProvider": return (Factory<T>) new DefaultSchedulerProvider$$Factory();
          case "com.velronor.merchant.shared.utils.FragmentTransactionsUtil": return (Factory<T>) new FragmentTransactionsUtil$$Factory();
          case "com.velronor.merchant.impactreport.reports.ReportListFragment": return (Factory<T>) new ReportListFragment$$Factory();
          case "com.velronor.merchant.redeem.phone.ValidationStatusFragment": return (Factory<T>) new ValidationStatusFragment$$Factory();
          case "com.velronor.merchant.sync.JobServiceLauncherImpl": return (Factory<T>) new JobServiceLauncherImpl$$Factory();
          case "com.velronor.merchant.navigation.menu.FabAnimator": return (Factory<T>) new FabAnimator$$Factory();
          case "com.velronor.merchant.auth.AndroidAccountIntents": return (Factory<T>) new AndroidAccountIntents$$Factory();
          case "com.velronor.merchant.startup.StartupActivity": return (Factory<T>) new StartupActivity$$Factory();
          case "com.velronor.merchant.sync.push.NotificationBuilder": return (Factory<T>) new NotificationBuilder$$Factory();
          case "com.velronor.merchant.campaigns.dealcap.DealCapIncreaseResultActivity": return (Factory<T>) new DealCapIncreaseResultActivity$$Factory();
          case "com.velronor.merchant.messages.MessagesInteractor": return (Factory<T>) new MessagesInteractor$$Factory();
          case "com.velronor.merchant.redeem.tablet.ValidationInProgressFragment": return (Factory<T>) new ValidationInProgressFragment$$Factory();
          case "com.velronor.merchant.redeem.phone.ValidationFragment": return (Factory<T>) new ValidationFragment$$Factory();
          case "com.velronor.merchant.shared.inject.base.InjectedEventBusListFragment": return (Factory<T>) new InjectedEventBusListFragment$$Factory();
          case "com.velronor.merchant.navigation.menu.FabBuilderPhone": return (Factory<T>) new FabBuilderPhone$$Factory();
          case "com.velronor.merchant.shared.inject.toothpick.FakeCountryConfigProviderEMEA": return (Factory<T>) new FakeCountryConfigProviderEMEA$$Factory();
          case "com.velronor.merchant.shared.utils.ShareUtilImpl": return (Factory<T>) new ShareUtilImpl$$Factory();
          case "com.velronor.merchant.campaigns.dealcap.IncreaseDealCapFragment": return (Factory<T>) new IncreaseDealCapFragment$$Factory();
          case "com.velronor.merchant.mlsnotifications.NotificationsListManager": return (Factory<T>) new NotificationsListManager$$Factory();
          case "com.velronor.merchant.dashboard.flutter.channels.method.AccountChannelHandler": return (Factory<T>) new AccountChannelHandler$$Factory();
          case "com.velronor.merchant.shared.utils.MailIntentsBuilder": return (Factory<T>) new MailIntentsBuilder$$Factory();
          case "com.velronor.merchant.feedback.FeedbackActions": return (Factory<T>) new FeedbackActions$$Factory();
          case "com.velronor.merchant.shared.i8n.ForeignResources": return (Factory<T>) new ForeignResources$$Factory();
          case "com.velronor.merchant.auth.CachedAuthtoken": return (Factory<T>) new CachedAuthtoken$$Factory();
          case "com.velronor.merchant.navigation.menu.InboxScreenControllerImpl": return (Factory<T>) new InboxScreenControllerImpl$$Factory();
          case "com.velronor.merchant.voucher.VoucherActivity": return (Factory<T>) new VoucherActivity$$Factory();
          case "com.velronor.merchant.settings.debug.DebugSettingsActivity": return (Factory<T>) new DebugSettingsActivity$$Factory();
          // A shared prefix says nothing about the bucket. Appending one character c to a string
          // with hash h gives 31 * h + c, and since 31 is odd the new parity is that of h + c.
          // Appending 'A' (65, odd) flips the parity and appending 'B' (66, even) keeps it, so a
          // new sibling name needs its own parity check.
          case "com.velronor.merchant.shared.inject.toothpick.FakeCountryConfigProvider": return (Factory<T>) new FakeCountryConfigProvider$$Factory();
          case "com.velronor.merchant.navigation.menu.FabBuilderTablet": return (Factory<T>) new FabBuilderTablet$$Factory();
          case "com.velronor.merchant.settings.defaults.InstrumentationUserReader": return (Factory<T>) new InstrumentationUserReader$$Factory();
          // The label must carry the class name's spelling exactly as it stands, Persistance. A
          // label with any other spelling would never equal the name returned by getName for this
          // class.
          case "com.velronor.merchant.shared.utils.Persistance": return (Factory<T>) new Persistance$$Factory();
          case "com.velronor.merchant.shared.inject.base.InjectedEventBusDialogFragment": return (Factory<T>) new InjectedEventBusDialogFragment$$Factory();
          case "com.velronor.merchant.impactreport.reports.ImpactReportFragment": return (Factory<T>) new ImpactReportFragment$$Factory();
          case "com.velronor.merchant.settings.AdvertisingIdProviderImpl": return (Factory<T>) new AdvertisingIdProviderImpl$$Factory();
          case "com.velronor.merchant.startup.DealLessMerchantActivity": return (Factory<T>) new DealLessMerchantActivity$$Factory();
          case "com.velronor.merchant.shared.tasks.SimpleTaskExecutorWithThreadPool": return (Factory<T>) new SimpleTaskExecutorWithThreadPool$$Factory();
          case "com.velronor.merchant.campaigns.sales.SalesBackend": return (Factory<T>) new SalesBackend$$Factory();
          case "com.velronor.merchant.shared.tracking.FeedbackTracker": return (Factory<T>) new FeedbackTracker$$Factory();
          case "com.velronor.merchant.navigation.drawer.DrawerConnector": return (Factory<T>) new DrawerConnector$$Factory();
          case "com.velronor.merchant.redeem.tablet.RedemptionInProgressFragment": return (Factory<T>) new RedemptionInProgressFragment$$Factory();
      // An odd-hash name without a label above lands here, and so does every class registered
      // elsewhere. The inherited child-registry lookup decides the result, and no further matching
      // happens in this class.
      default: return getFactoryInChildrenRegistries(targetClass);
    }
  }

  // Looks up names with an even hash code. This follows the same rules as getFactoryBucket1: every
  // label must have an even String.hashCode(). A name placed here with an odd hash is unreachable,
  // and its lookups fall through to the child registries.
  private <T> Factory<T> getFactoryBucket0(Class<T> targetClass, String target) {
    // Matching here is the same exact, case-sensitive comparison as in the odd bucket. This switch
    // also holds nested-class labels; their '$' is an ordinary character of the string and counts
    // toward its hash like any other.
    switch (target) {
          case "com.velronor.merchant.settings.AppConfiguration": return (Factory<T>) new AppConfiguration$$Factory();
          case "com.velronor.merchant.mlsnotifications.LandingScreenActivity": return (Factory<T>) new LandingScreenActivity$$Factory();
          // The factory for a nested class is named with '$' as well and is imported from
          // shared.ui like any other class. An import resolves only to a top-level class, so this
          // factory is created with a plain new and needs no enclosing Alerts instance.
          case "com.velronor.merchant.shared.ui.Alerts$AndroidDialogBuilderTablet": return (Factory<T>) new Alerts$AndroidDialogBuilderTablet$$Factory();
          case "com.velronor.merchant.redeem.tablet.RedemptionSearchResultsActivity": return (Factory<T>) new RedemptionSearchResultsActivity$$Factory();
          case "com.velronor.merchant.shared.tracking.DashboardTracker": return (Factory<T>) new DashboardTracker$$Factory();
          // The outer Alerts class has its own entry, separate from its two nested builders. A
          // request for Alerts always yields this factory and never one of the builder factories,
          // because equality compares the whole name.
          case "com.velronor.merchant.shared.ui.Alerts": return (Factory<T>) new Alerts$$Factory();
          case "com.velronor.merchant.feedback.StatsFullFeedbackListFragment": return (Factory<T>) new StatsFullFeedbackListFragment$$Factory();
          case "com.velronor.merchant.dashboard.flutter.channels.method.TelephonyChannelHandler": return (Factory<T>) new TelephonyChannelHandler$$Factory();
          case "com.velronor.merchant.startup.PushNotificationHandlerImpl": return (Factory<T>) new PushNotificationHandlerImpl$$Factory();
          case "com.velronor.merchant.redeem.tablet.RedemptionResultHandler": return (Factory<T>) new RedemptionResultHandler$$Factory();
          case "com.velronor.merchant.sync.push.NotificationMessageBuilder": return (Factory<T>) new NotificationMessageBuilder$$Factory();
          case "com.velronor.merchant.shared.utils.TimeProviderImpl": return (Factory<T>) new TimeProviderImpl$$Factory();
          case "com.velronor.merchant.shared.utils.DeviceInfo": return (Factory<T>) new DeviceInfo$$Factory();
          case "com.velronor.merchant.shared.tracking.RbNTracker": return (Factory<T>) new RbNTracker$$Factory();
          case "com.velronor.merchant.contactus.ContactUsScreenControllerImpl": return (Factory<T>) new ContactUsScreenControllerImpl$$Factory();
          case "com.velronor.merchant.shared.utils.SupportMailHelper": return (Factory<T>) new SupportMailHelper$$Factory();
          case "com.velronor.merchant.impactreport.reports.ViewHolderFactoryImpl": return (Factory<T>) new ViewHolderFactoryImpl$$Factory();
          case "com.velronor.merchant.sync.groundcontrol.FileDownloader": return (Factory<T>) new FileDownloader$$Factory();
          case "com.velronor.merchant.settings.debug.DebugSettingsFragment": return (Factory<T>) new DebugSettingsFragment$$Factory();
          case "com.velronor.merchant.shared.i8n.CountryDetector": return (Factory<T>) new CountryDetector$$Factory();
          case "com.velronor.merchant.sync.groundcontrol.LastUpdatedCheck": return (Factory<T>) new LastUpdatedCheck$$Factory();
          case "com.velronor.merchant.campaigns.dealcap.DealCapInteractor": return (Factory<T>) new DealCapInteractor$$Factory();
          case "com.velronor.merchant.redeem.phone.PhoneCaptureFragment": return (Factory<T>) new PhoneCaptureFragment$$Factory();
          case "com.velronor.merchant.startup.NavigatorImpl": return (Factory<T>) new NavigatorImpl$$Factory();
          case "com.velronor.merchant.campaigns.dealcap.FindDealCapDealsProgressFragment": return (Factory<T>) new FindDealCapDealsProgressFragment$$Factory();
          case "com.velronor.merchant.feedback.FeedbackController": return (Factory<T>) new FeedbackController$$Factory();
          case "com.velronor.merchant.redeem.phone.PhoneRedemptionInteractor": return (Factory<T>) new PhoneRedemptionInteractor$$Factory();
          case "com.velronor.merchant.shared.inject.toothpick.CountryConfigurationProvider": return (Factory<T>) new CountryConfigurationProvider$$Factory();
          case "com.velronor.merchant.shared.tracking.FirebaseAnalyticsTracking": return (Factory<T>) new FirebaseAnalyticsTracking$$Factory();
          case "com.velronor.merchant.unpause.UnpauseController": return (Factory<T>) new UnpauseController$$Factory();
          case "com.velronor.merchant.shared.utils.ColorUtils": return (Factory<T>) new ColorUtils$$Factory();
          case "com.velronor.merchant.mlsnotifications.utils.MarkdownFormatter": return (Factory<T>) new MarkdownFormatter$$Factory();
          case "com.velronor.merchant.backend.core.BasicInterceptor": return (Factory<T>) new BasicInterceptor$$Factory();
          case "com.velronor.merchant.startup.MerchantTypeInteractorImpl": return (Factory<T>) new MerchantTypeInteractorImpl$$Factory();
          case "com.velronor.merchant.auth.CachedMerchant": return (Factory<T>) new CachedMerchant$$Factory();
          // The phone builder sits in the same switch as the tablet builder. A Class object always
          // reports a nested class in this '$' form, so one label per nested class covers every
          // request for it.
          case "com.velronor.merchant.shared.ui.Alerts$AndroidDialogBuilderPhone": return (Factory<T>) new Alerts$AndroidDialogBuilderPhone$$Factory();
          case "com.velronor.merchant.shared.inject.toothpick.GroundControlProvider": return (Factory<T>) new GroundControlProvider$$Factory();
          case "com.velronor.merchant.settings.CountryListLoader": return (Factory<T>) new CountryListLoader$$Factory();
          case "com.velronor.merchant.redeem.tablet.RedemptionSearchInteractor": return (Factory<T>) new RedemptionSearchInteractor$$Factory();
          case "com.velronor.merchant.impactreport.reports.ReportListPreprocessor": return (Factory<T>) new ReportListPreprocessor$$Factory();
          case "com.velronor.merchant.surveys.QualarooWrapperImpl": return (Factory<T>) new QualarooWrapperImpl$$Factory();
          case "com.velronor.merchant.shared.ui.SuccessFragment": return (Factory<T>) new SuccessFragment$$Factory();
          case "com.velronor.merchant.impactreport.reports.ExplanationController": return (Factory<T>) new ExplanationController$$Factory();
          case "com.velronor.merchant.settings.FeatureUsageConfiguration": return (Factory<T>) new FeatureUsageConfiguration$$Factory();
          case "com.velronor.merchant.redeem.phone.RedemptionInteractor": return (Factory<T>) new RedemptionInteractor$$Factory();
          case "com.velronor.merchant.sync.push.MessageController": return (Factory<T>) new MessageController$$Factory();
          case "com.velronor.merchant.messages.MessagesController": return (Factory<T>) new MessagesController$$Factory();
          case "com.velronor.merchant.shared.web.ExternalWebBrowser": return (Factory<T>) new ExternalWebBrowser$$Factory();
          case "com.velronor.merchant.redeem.by_scan.ToggleStyler": return (Factory<T>) new ToggleStyler$$Factory();
          case "com.velronor.merchant.shared.tracking.AdminModeTracker": return (Factory<T>) new AdminModeTracker$$Factory();
          case "com.velronor.merchant.shared.reporting.CrashReportingTree": return (Factory<T>) new CrashReportingTree$$Factory();
          case "com.velronor.merchant.feedback.FeedbackReplyFragment": return (Factory<T>) new FeedbackReplyFragment$$Factory();
          case "com.velronor.merchant.sync.push.NotificationHandlerFactory": return (Factory<T>) new NotificationHandlerFactory$$Factory();
          case "com.velronor.merchant.redeem.tablet.RedemptionTabletActivity": return (Factory<T>) new RedemptionTabletActivity$$Factory();
          // MerchantApplication$$Factory and FlavorConfigImpl$$Factory live in this class's own
          // package, com.velronor.merchant. That is why they are used without an import. Moving
          // either class to another package needs both an import and an updated case label.
          case "com.velronor.merchant.MerchantApplication": return (Factory<T>) new MerchantApplication$$Factory();
          case "com.velronor.merchant.backend.transport.utils.UserAgent": return (Factory<T>) new UserAgent$$Factory();
          case "com.velronor.merchant.dashboard.flutter.channels.message.CommunicationMessageHandler": return (Factory<T>) new CommunicationMessageHandler$$Factory();
          case "com.velronor.merchant.impactreport.reports.ExplanationFragment": return (Factory<T>) new ExplanationFragment$$Factory();
          case "com.velronor.merchant.settings.OverridableCountryConfiguration": return (Factory<T>) new OverridableCountryConfiguration$$Factory();
          // Like the MerchantApplication entry above, this factory resolves without an import
          // because it shares the com.velronor.merchant package.
          case "com.velronor.merchant.FlavorConfigImpl": return (Factory<T>) new FlavorConfigImpl$$Factory();
          // From here on the factories again come from other packages, so each one depends on a
          // matching import at the top. Renaming or moving such a factory class breaks that import
          // as well as the constructor call here.
          case "com.velronor.merchant.impactreport.ImpactReportController": return (Factory<T>) new ImpactReportController$$Factory();
          case "com.velronor.merchant.settings.FakeCountryConfigurationUS": return (Factory<T>) new FakeCountryConfigurationUS$$Factory();
          case "com.velronor.merchant.shared.tracking.ImpactReportTracker": return (Factory<T>) new ImpactReportTracker$$Factory();
          case "com.velronor.merchant.redeem.by_code.CodeDetailsDialogFragment": return (Factory<T>) new CodeDetailsDialogFragment$$Factory();
          case "com.velronor.merchant.shared.ui.anim.AnimatorLoader": return (Factory<T>) new AnimatorLoader$$Factory();
          case "com.velronor.merchant.dashboard.flutter.channels.method.NavigationChannelHandler": return (Factory<T>) new NavigationChannelHandler$$Factory();
          case "com.velronor.merchant.unpause.UnpauseMessageActivity": return (Factory<T>) new UnpauseMessageActivity$$Factory();
          case "com.velronor.merchant.deeplinks.DeeplinksHandlerImpl": return (Factory<T>) new DeeplinksHandlerImpl$$Factory();
          case "com.velronor.merchant.validation.FakeItalyCountryListLoader": return (Factory<T>) new FakeItalyCountryListLoader$$Factory();
          case "com.velronor.merchant.impactreport.ImpactReportStringBuilder": return (Factory<T>) new ImpactReportStringBuilder$$Factory();
          case "com.velronor.merchant.shared.utils.DynamicAndroidIds": return (Factory<T>) new DynamicAndroidIds$$Factory();
          case "com.velronor.merchant.shared.tracking.DeeplinkTracker": return (Factory<T>) new DeeplinkTracker$$Factory();
          case "com.velronor.merchant.sync.groundcontrol.LocalDeprecationController": return (Factory<T>) new LocalDeprecationController$$Factory();
          case "com.velronor.merchant.configuration.LocalFeatureFlagsImpl": return (Factory<T>) new LocalFeatureFlagsImpl$$Factory();
          case "com.velronor.merchant.backend.offline.OfflineBackendFactory": return (Factory<T>) new OfflineBackendFactory$$Factory();
          case "com.velronor.merchant.redeem.phone.NoCodeFoundFragment": return (Factory<T>) new NoCodeFoundFragment$$Factory();
          case "com.velronor.merchant.shared.tracking.BloodhoundTracker": return (Factory<T>) new BloodhoundTracker$$Factory();
          case "com.velronor.merchant.surveys.SurveyProviderImpl": return (Factory<T>) new SurveyProviderImpl$$Factory();
          case "com.velronor.merchant.backend.offline.NetworkStatusProviderImpl": return (Factory<T>) new NetworkStatusProviderImpl$$Factory();
          case "com.velronor.merchant.welcome.PageHowToRedeemFragment": return (Factory<T>) new PageHowToRedeemFragment$$Factory();
          case "com.velronor.merchant.login.LoginActivityIntentBuilder": return (Factory<T>) new LoginActivityIntentBuilder$$Factory();
          case "com.velronor.merchant.unpause.UnpauseFragment": return (Factory<T>) new UnpauseFragment$$Factory();
          case "com.velronor.merchant.auth.AndroidAuthenticator": return (Factory<T>) new AndroidAuthenticator$$Factory();
          case "com.velronor.merchant.login.LoginControllerImpl": return (Factory<T>) new LoginControllerImpl$$Factory();
          case "com.velronor.merchant.dashboard.flutter.channels.async.InAppAsyncHandler": return (Factory<T>) new InAppAsyncHandler$$Factory();
          case "com.velronor.merchant.auth.FakeLogin": return (Factory<T>) new FakeLogin$$Factory();
          case "com.velronor.merchant.auth.AndroidAccountRemover": return (Factory<T>) new AndroidAccountRemover$$Factory();
          case "com.velronor.merchant.shared.tracking.GenericMessageTracker": return (Factory<T>) new GenericMessageTracker$$Factory();
          case "com.velronor.merchant.shared.AndroidIntentLauncher": return (Factory<T>) new AndroidIntentLauncher$$Factory();
          case "com.velronor.merchant.redeem.by_name.EmptyViewBuilder": return (Factory<T>) new EmptyViewBuilder$$Factory();
          case "com.velronor.merchant.releasenotes.ReleaseNotesImpl": return (Factory<T>) new ReleaseNotesImpl$$Factory();
          case "com.velronor.merchant.surveys.SurveyEventReceiver": return (Factory<T>) new SurveyEventReceiver$$Factory();
          case "com.velronor.merchant.dashboard.flutter.channels.async.ChatAsyncHandler": return (Factory<T>) new ChatAsyncHandler$$Factory();
          case "com.velronor.merchant.shared.tracking.GeneralTracker": return (Factory<T>) new GeneralTracker$$Factory();
          case "com.velronor.merchant.shared.utils.DisplayUtil": return (Factory<T>) new DisplayUtil$$Factory();
          case "com.velronor.merchant.redeem.by_scan.camera.RotationAwarePlanarYUVFactory": return (Factory<T>) new RotationAwarePlanarYUVFactory$$Factory();
          case "com.velronor.merchant.contactus.ContactUsOnToolbarImpl": return (Factory<T>) new ContactUsOnToolbarImpl$$Factory();
          case "com.velronor.merchant.redeem.phone.RedemptionStatusNavFragment": return (Factory<T>) new RedemptionStatusNavFragment$$Factory();
          case "com.velronor.merchant.shared.ui.fields.SearchViewStyler": return (Factory<T>) new SearchViewStyler$$Factory();
          case "com.velronor.merchant.dashboard.flutter.channels.method.AnalyticsMethodHandler": return (Factory<T>) new AnalyticsMethodHandler$$Factory();
          case "com.velronor.merchant.settings.RestrictedCountryConfiguration": return (Factory<T>) new RestrictedCountryConfiguration$$Factory();
          case "com.velronor.merchant.backend.core.Retrofit2Factory": return (Factory<T>) new Retrofit2Factory$$Factory();
          case "com.velronor.merchant.shared.inject.toothpick.RestApiFactoryProvider": return (Factory<T>) new RestApiFactoryProvider$$Factory();
          case "com.velronor.merchant.shared.inject.toothpick.Retrofit2CustomerFeedbackBackendProvider": return (Factory<T>) new Retrofit2CustomerFeedbackBackendProvider$$Factory();
          case "com.velronor.merchant.shared.inject.toothpick.CloudAccountProvider": return (Factory<T>) new CloudAccountProvider$$Factory();
          case "com.velronor.merchant.sync.push.firebase.FirebaseServiceImpl": return (Factory<T>) new FirebaseServiceImpl$$Factory();
          case "com.velronor.merchant.auth.CryptImpl": return (Factory<T>) new CryptImpl$$Factory();
          case "com.velronor.merchant.embedding.groupon_plus.GrouponPlusBannerFragment": return (Factory<T>) new GrouponPlusBannerFragment$$Factory();
          case "com.velronor.merchant.redeem.DealCache": return (Factory<T>) new DealCache$$Factory();
          case "com.velronor.merchant.auth.AccountSuggestions": return (Factory<T>) new AccountSuggestions$$Factory();
          case "com.velronor.merchant.redeem.phone.RedemptionRedeemedStatusFragment": return (Factory<T>) new RedemptionRedeemedStatusFragment$$Factory();
          // Even short names like this one go through the same full-string comparison. A class of
          // the same simple name in another package is a different label and would need its own
          // entry.
          case "com.velronor.merchant.shared.UiFlavors": return (Factory<T>) new UiFlavors$$Factory();
          case "com.velronor.merchant.shared.ErrorMapper": return (Factory<T>) new ErrorMapper$$Factory();
          case "com.velronor.merchant.redeem.tablet.UpdateRedemptionInProgressFragment": return (Factory<T>) new UpdateRedemptionInProgressFragment$$Factory();
          // The label keeps the spelling MerchantExtradData exactly as the class is named.
          // Matching is by that exact string, so this entry is found only under that spelling.
          case "com.velronor.merchant.shared.inject.toothpick.MerchantExtradDataProvider": return (Factory<T>) new MerchantExtradDataProvider$$Factory();
          case "com.velronor.merchant.campaigns.dealcap.DealCapIncreaseResultFragment": return (Factory<T>) new DealCapIncreaseResultFragment$$Factory();
          case "com.velronor.merchant.settings.FakeCountryConfigurationEMEA": return (Factory<T>) new FakeCountryConfigurationEMEA$$Factory();
          // Activities are registered and looked up in the same way as services and fragments. The
          // registry keys only on the name and does not care what kind of class it is building a
          // factory for.
          case "com.velronor.merchant.dashboard.MainActivity": return (Factory<T>) new MainActivity$$Factory();
          case "com.velronor.merchant.redeem.phone.ValidationActivity": return (Factory<T>) new ValidationActivity$$Factory();
          case "com.velronor.merchant.deeplinks.DeeplinkPersister": return (Factory<T>) new DeeplinkPersister$$Factory();
          case "com.velronor.merchant.shared.utils.SaferPhrase": return (Factory<T>) new SaferPhrase$$Factory();
          case "com.velronor.merchant.campaigns.dealcap.IncreaseDealCapActivity": return (Factory<T>) new IncreaseDealCapActivity$$Factory();
          case "com.velronor.merchant.dashboard.flutter.channels.async.PersistentIdAsyncHandler": return (Factory<T>) new PersistentIdAsyncHandler$$Factory();
          case "com.velronor.merchant.dashboard.flutter.channels.method.FeatureFlagMethodHandler": return (Factory<T>) new FeatureFlagMethodHandler$$Factory();
          case "com.velronor.merchant.auth.ProfileRestrictions": return (Factory<T>) new ProfileRestrictions$$Factory();
          case "com.velronor.merchant.sync.groundcontrol.LastDeprecatedCheck": return (Factory<T>) new LastDeprecatedCheck$$Factory();
          case "com.velronor.merchant.dashboard.flutter.channels.method.SurveyMethodHandler": return (Factory<T>) new SurveyMethodHandler$$Factory();
          case "com.velronor.merchant.sync.push.MepunoManager": return (Factory<T>) new MepunoManager$$Factory();
          case "com.velronor.merchant.voucher.VoucherFragment": return (Factory<T>) new VoucherFragment$$Factory();
          case "com.velronor.merchant.auth.MerchantAccounts": return (Factory<T>) new MerchantAccounts$$Factory();
          case "com.velronor.merchant.redeem.tablet.TabletCustomerListFragment": return (Factory<T>) new TabletCustomerListFragment$$Factory();
          case "com.velronor.merchant.voucher.VoucherStatusHelper": return (Factory<T>) new VoucherStatusHelper$$Factory();
          case "com.velronor.merchant.experiments.VariationsImpl": return (Factory<T>) new VariationsImpl$$Factory();
          case "com.velronor.merchant.impactreport.reports.ImpactReportInteractor": return (Factory<T>) new ImpactReportInteractor$$Factory();
          case "com.velronor.merchant.settings.OverridableMerchantConfiguration": return (Factory<T>) new OverridableMerchantConfiguration$$Factory();
          case "com.velronor.merchant.impactreport.reports.ImpactReportActivity": return (Factory<T>) new ImpactReportActivity$$Factory();
          case "com.velronor.merchant.redeem.phone.ValidationInteractor": return (Factory<T>) new ValidationInteractor$$Factory();
          case "com.velronor.merchant.shared.tracking.DealcapTracker": return (Factory<T>) new DealcapTracker$$Factory();
          case "com.velronor.merchant.mlsnotifications.GenericMessageHandler": return (Factory<T>) new GenericMessageHandler$$Factory();
          case "com.velronor.merchant.redeem.tablet.TabletRedemptionInteractor": return (Factory<T>) new TabletRedemptionInteractor$$Factory();
          case "com.velronor.merchant.chat.SalesForceConfigurationProvider": return (Factory<T>) new SalesForceConfigurationProvider$$Factory();
      // This is the even-bucket counterpart of the odd bucket's default. An even-hash name that
      // matches no label above is passed on to the child registries, and whatever they return,
      // including no factory, is what getFactory gives back.
      default: return getFactoryInChildrenRegistries(targetClass);
    }
  }
}
