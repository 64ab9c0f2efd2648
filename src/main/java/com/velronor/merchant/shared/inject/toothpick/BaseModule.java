/*
 * Registers the application-wide object graph for the Toothpick dependency-injection framework.
 * The constructor maps each key type to a ready instance, a provider class or an implementation
 * class. Fixed instances are created while the module is built: the Application as Context, the
 * default EventBus, two system services and the Firebase flag provider. Class and provider
 * bindings only record how to build an object when a scope asks for it. AndroidAccountsProvider,
 * CloudAccountProvider and CountryConfigurationProvider are among the providers wired here, and
 * each picks an implementation at lookup time from a runtime check.
 */
package com.velronor.merchant.shared.inject.toothpick;

import android.app.Application;
import android.app.SearchManager;
import android.content.Context;
import android.content.pm.PackageManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.velronor.merchant.FlavorConfig;
import com.velronor.merchant.FlavorConfigImpl;
import com.velronor.merchant.auth.AndroidAccounts;
import com.velronor.merchant.auth.Crypt;
import com.velronor.merchant.auth.CryptImpl;
import com.velronor.merchant.auth.MerchantExtraData;
import com.velronor.merchant.auth.cloud.CloudAccount;
import com.velronor.merchant.backend.BackendFactory;
import com.velronor.merchant.backend.CustomerFeedbackBackend;
import com.velronor.merchant.backend.DealBackend;
import com.velronor.merchant.backend.ImpactReportBackend;
import com.velronor.merchant.backend.MessagesBackend;
import com.velronor.merchant.backend.VoucherBackend;
import com.velronor.merchant.backend.offline.NetworkStatusProvider;
import com.velronor.merchant.backend.offline.NetworkStatusProviderImpl;
import com.velronor.merchant.backend.offline.OfflineBackendFactory;
import com.velronor.merchant.backend.transport.DateParserAndFormatter;
import com.velronor.merchant.backend.transport.RestApiFactory;
import com.velronor.merchant.chat.Chat;
import com.velronor.merchant.chat.SalesForceChat;
import com.velronor.merchant.chat.SalesForceConfigurationProvider;
import com.velronor.merchant.configuration.LocalFeatureFlags;
import com.velronor.merchant.configuration.LocalFeatureFlagsImpl;
import com.velronor.merchant.contactus.ContactUsOnToolbar;
import com.velronor.merchant.contactus.ContactUsOnToolbarImpl;
import com.velronor.merchant.contactus.ContactUsScreenController;
import com.velronor.merchant.contactus.ContactUsScreenControllerImpl;
import com.velronor.merchant.deeplinks.DeeplinksHandler;
import com.velronor.merchant.deeplinks.DeeplinksHandlerImpl;
import com.velronor.merchant.experiments.Variations;
import com.velronor.merchant.experiments.VariationsImpl;
import com.velronor.merchant.grouponplus.GrouponPlusInfo;
import com.velronor.merchant.grouponplus.GrouponPlusInfoProvider;
import com.velronor.merchant.impactreport.reports.ViewHolderFactory;
import com.velronor.merchant.impactreport.reports.ViewHolderFactoryImpl;
import com.velronor.merchant.login.LoginController;
import com.velronor.merchant.login.LoginControllerImpl;
import com.velronor.merchant.navigation.menu.InboxScreenController;
import com.velronor.merchant.navigation.menu.InboxScreenControllerImpl;
import com.velronor.merchant.redeem.RateAppRedemptionInteractor;
import com.velronor.merchant.redeem.RateAppRedemptionInteractorImpl;
import com.velronor.merchant.redeem.by_scan.camera.PlanarYUVLuminanceSourceFactory;
import com.velronor.merchant.releasenotes.InstallationInfoProvider;
import com.velronor.merchant.releasenotes.InstallationInfoProviderImpl;
import com.velronor.merchant.releasenotes.ReleaseNotes;
import com.velronor.merchant.releasenotes.ReleaseNotesImpl;
import com.velronor.merchant.releasenotes.StartCounter;
import com.velronor.merchant.settings.AdvertisingIdProvider;
import com.velronor.merchant.settings.AdvertisingIdProviderImpl;
import com.velronor.merchant.settings.CountryConfiguration;
import com.velronor.merchant.settings.FeatureConfiguration;
import com.velronor.merchant.settings.FeatureConfigurationImpl;
import com.velronor.merchant.settings.MerchantConfiguration;
import com.velronor.merchant.settings.OverridableServerConfiguration;
import com.velronor.merchant.settings.ServerConfiguration;
import com.velronor.merchant.shared.AndroidIntentLauncher;
import com.velronor.merchant.shared.AndroidResourceProvider;
import com.velronor.merchant.shared.IntentLauncher;
import com.velronor.merchant.shared.ResourceProvider;
import com.velronor.merchant.shared.features.FeatureFlagProvider;
import com.velronor.merchant.shared.scheduler.DefaultSchedulerProvider;
import com.velronor.merchant.shared.scheduler.SchedulerProvider;
import com.velronor.merchant.shared.tasks.SimpleTaskExecutorWithThreadPool;
import com.velronor.merchant.shared.tasks.TaskExecutor;
import com.velronor.merchant.shared.tracking.AnalyticsTracker;
import com.velronor.merchant.shared.tracking.AnalyticsTrackingProxy;
import com.velronor.merchant.shared.tracking.BloodhoundTracker;
import com.velronor.merchant.shared.tracking.Tracking;
import com.velronor.merchant.shared.tracking.TrackingProxy;
import com.velronor.merchant.shared.tracking.UserAnalyticsTracker;
import com.velronor.merchant.shared.ui.Alerts;
import com.velronor.merchant.shared.ui.ToastProvider;
import com.velronor.merchant.shared.utils.CustomerNameFormatter;
import com.velronor.merchant.shared.utils.CustomerNameFormatterImpl;
import com.velronor.merchant.shared.utils.NumberFormatter;
import com.velronor.merchant.shared.utils.NumberFormatterImpl;
import com.velronor.merchant.shared.utils.Persistance;
import com.velronor.merchant.shared.utils.Persistence;
import com.velronor.merchant.shared.utils.ShareUtil;
import com.velronor.merchant.shared.utils.ShareUtilImpl;
import com.velronor.merchant.shared.utils.SpannableStringFormatter;
import com.velronor.merchant.shared.utils.SpannableStringFormatterImpl;
import com.velronor.merchant.shared.utils.TimeProvider;
import com.velronor.merchant.shared.utils.TimeProviderImpl;
import com.velronor.merchant.shared.web.ExternalWebBrowser;
import com.velronor.merchant.shared.web.WebBrowser;
import com.velronor.merchant.startup.FetchMerchantData;
import com.velronor.merchant.startup.FetchMerchantDataImpl;
import com.velronor.merchant.startup.MerchantTypeInteractor;
import com.velronor.merchant.startup.MerchantTypeInteractorImpl;
import com.velronor.merchant.startup.Navigator;
import com.velronor.merchant.startup.NavigatorImpl;
import com.velronor.merchant.startup.PushNotificationHandler;
import com.velronor.merchant.startup.PushNotificationHandlerImpl;
import com.velronor.merchant.surveys.QualarooWrapper;
import com.velronor.merchant.surveys.QualarooWrapperImpl;
import com.velronor.merchant.surveys.SurveyInitializer;
import com.velronor.merchant.surveys.SurveyProvider;
import com.velronor.merchant.surveys.SurveyProviderImpl;
import com.velronor.merchant.sync.JobServiceLauncher;
import com.velronor.merchant.sync.JobServiceLauncherImpl;
import com.velronor.merchant.sync.groundcontrol.GroundController;
import com.velronor.merchant.sync.groundcontrol.LocalDeprecationController;
import com.velronor.merchant.sync.push.firebase.FirebaseFlagProvider;
import com.velronor.merchant.sync.push.firebase.FirebaseService;
import com.velronor.merchant.sync.push.firebase.FirebaseServiceImpl;
import com.velronor.merchant.sync.push.firebase.FlagFetcher;
import com.velronor.merchant.sync.push.firebase.RemoteConfigurationInfo;

import de.greenrobot.event.EventBus;

/**
 * Extends BuildVariantModule. Everything below is registered inside the constructor, so a module
 * carries its full binding set as soon as it is created.
 */
public class BaseModule extends BuildVariantModule {

    /**
     * The Application must be non-null. It is bound directly and also queried for the package
     * manager and the search service right here, so a null argument fails inside this constructor.
     */
    public BaseModule(Application application) {
        // Binding Context to the Application means a class that injects Context receives the
        // Application object, not an Activity.
        bind(Context.class).toInstance(application);
        // EventBus.getDefault() is the library's process-wide bus. Code that gets the bus by
        // injection and code that calls getDefault() directly post to and receive from the same
        // bus.
        bind(EventBus.class).toInstance(EventBus.getDefault());
        // The package manager is taken once from the Application, so injectees get it without
        // needing a Context of their own.
        bind(PackageManager.class).toInstance(application.getPackageManager());
        // getSystemService returns Object, hence the cast. The service is looked up once here, and
        // that same object is handed to every injectee.
        bind(SearchManager.class).toInstance((SearchManager) application.getSystemService(Context.SEARCH_SERVICE));
        // CountryConfiguration comes from CountryConfigurationProvider. Its get() returns a
        // restricted or an overridable configuration depending on
        // ProfileRestrictions.isRestricted().
        bind(CountryConfiguration.class).toProvider(CountryConfigurationProvider.class);
        // AndroidAccounts comes from AndroidAccountsProvider, which always wraps its result in
        // EncryptedAccounts. The Crypt it needs is bound further down, to CryptImpl.
        bind(AndroidAccounts.class).toProvider(AndroidAccountsProvider.class);
        bind(MerchantExtraData.class).toProvider(MerchantExtradDataProvider.class);
        bind(RestApiFactory.class).toProvider(RestApiFactoryProvider.class);
        // CloudAccount comes from CloudAccountProvider, which returns CloudAccountImpl or
        // CloudAccountNone according to DisplayOptions.canUseSmartlock().
        bind(CloudAccount.class).toProvider(CloudAccountProvider.class);
        bind(PlanarYUVLuminanceSourceFactory.class).toProvider(PlanarYUVLuminanceSourceFactoryProvider.class);
        // The five backend interfaces, from VoucherBackend to MessagesBackend, are each built by a
        // dedicated provider class instead of being bound to an implementation class.
        bind(VoucherBackend.class).toProvider(Retrofit2BackendProvider.class);
        bind(ImpactReportBackend.class).toProvider(Retrofit2ImpactReportBackendProvider.class);
        bind(CustomerFeedbackBackend.class).toProvider(Retrofit2CustomerFeedbackBackendProvider.class);
        bind(DealBackend.class).toProvider(Retrofit2DealBackendProvider.class);
        bind(MessagesBackend.class).toProvider(Retrofit2MessagesBackendProvider.class);
        // DateParserAndFormatter is bound to its own class, so the concrete type is the key with
        // no interface in between. MerchantConfiguration and SalesForceConfigurationProvider below
        // follow the same pattern.
        bind(DateParserAndFormatter.class).to(DateParserAndFormatter.class);
        // A to() binding only names the class to build. Whether callers share one thread pool
        // depends on how SimpleTaskExecutorWithThreadPool itself is scoped.
        bind(TaskExecutor.class).to(SimpleTaskExecutorWithThreadPool.class);
        bind(ServerConfiguration.class).to(OverridableServerConfiguration.class);
        bind(MerchantConfiguration.class).to(MerchantConfiguration.class);
        bind(BackendFactory.class).to(OfflineBackendFactory.class);
        bind(Tracking.class).to(TrackingProxy.class);
        bind(AnalyticsTracker.class).to(AnalyticsTrackingProxy.class);
        bind(Variations.class).to(VariationsImpl.class);
        bind(ViewHolderFactory.class).to(ViewHolderFactoryImpl.class);
        // AndroidAccountsProvider receives this CryptImpl through its crypt field and passes it
        // into EncryptedAccounts.
        bind(Crypt.class).to(CryptImpl.class);
        bind(SchedulerProvider.class).to(DefaultSchedulerProvider.class);
        bind(NumberFormatter.class).to(NumberFormatterImpl.class);
        bind(ResourceProvider.class).to(AndroidResourceProvider.class);
        bind(IntentLauncher.class).to(AndroidIntentLauncher.class);
        bind(ShareUtil.class).to(ShareUtilImpl.class);
        // The Persistence interface maps to the Persistance class. CountryConfigurationProvider
        // injects the Persistance class directly, so its lookups do not go through this key.
        bind(Persistence.class).to(Persistance.class);
        // ToastProvider is served by Alerts, the same class that AndroidAccountsProvider injects
        // under its own type.
        bind(ToastProvider.class).to(Alerts.class);
        bind(JobServiceLauncher.class).to(JobServiceLauncherImpl.class);
        bind(NetworkStatusProvider.class).to(NetworkStatusProviderImpl.class);
        bind(TimeProvider.class).to(TimeProviderImpl.class);
        bind(GroundController.class).to(LocalDeprecationController.class);
        bind(UserAnalyticsTracker.class).to(BloodhoundTracker.class);
        bind(WebBrowser.class).to(ExternalWebBrowser.class);
        bind(LocalFeatureFlags.class).to(LocalFeatureFlagsImpl.class);
        bind(FirebaseService.class).to(FirebaseServiceImpl.class);
        bind(CustomerNameFormatter.class).to(CustomerNameFormatterImpl.class);
        bind(Navigator.class).to(NavigatorImpl.class);
        bind(AdvertisingIdProvider.class).to(AdvertisingIdProviderImpl.class);
        bind(FlavorConfig.class).to(FlavorConfigImpl.class);
        bind(FeatureConfiguration.class).to(FeatureConfigurationImpl.class);
        // InstallationInfoProviderImpl backs both InstallationInfoProvider and StartCounter.
        // Whether the two keys get the same object is decided by how that class is scoped, not by
        // these lines.
        bind(InstallationInfoProvider.class).to(InstallationInfoProviderImpl.class);
        bind(StartCounter.class).to(InstallationInfoProviderImpl.class);
        bind(SalesForceConfigurationProvider.class).to(SalesForceConfigurationProvider.class);
        bind(Chat.class).to(SalesForceChat.class);
        // The feature-flag bindings use toInstance, so their FirebaseFlagProvider is constructed
        // during this call rather than on first lookup.
        bindFeatureFlags();
        bind(LoginController.class).to(LoginControllerImpl.class);
        bind(MerchantTypeInteractor.class).to(MerchantTypeInteractorImpl.class);
        bind(ReleaseNotes.class).to(ReleaseNotesImpl.class);
        bind(ContactUsOnToolbar.class).to(ContactUsOnToolbarImpl.class);
        bind(ContactUsScreenController.class).to(ContactUsScreenControllerImpl.class);
        bind(FetchMerchantData.class).to(FetchMerchantDataImpl.class);
        bind(RateAppRedemptionInteractor.class).to(RateAppRedemptionInteractorImpl.class);
        bind(SpannableStringFormatter.class).to(SpannableStringFormatterImpl.class);
        // SurveyProviderImpl backs both SurveyInitializer and, a few lines below, SurveyProvider.
        // As with InstallationInfoProviderImpl, sharing one object depends on the class's own
        // scope.
        bind(SurveyInitializer.class).to(SurveyProviderImpl.class);
        bind(QualarooWrapper.class).to(QualarooWrapperImpl.class);
        bind(SurveyProvider.class).to(SurveyProviderImpl.class);
        bind(PushNotificationHandler.class).to(PushNotificationHandlerImpl.class);
        bind(DeeplinksHandler.class).to(DeeplinksHandlerImpl.class);
        bind(GrouponPlusInfo.class).to(GrouponPlusInfoProvider.class);
        bind(InboxScreenController.class).to(InboxScreenControllerImpl.class);
    }

    /**
     * Creates a single FirebaseFlagProvider and binds it under three interfaces. Injectees of
     * FeatureFlagProvider, FlagFetcher and RemoteConfigurationInfo therefore share that one object
     * and any state it holds.
     */
    private void bindFeatureFlags() {
        // FirebaseRemoteConfig::getInstance is passed as a method reference rather than its
        // result. The remote-config instance is fetched only when the provider calls it, not while
        // this module is built.
        FirebaseFlagProvider provider = new FirebaseFlagProvider(FirebaseRemoteConfig::getInstance);
        bind(FeatureFlagProvider.class).toInstance(provider);
        bind(FlagFetcher.class).toInstance(provider);
        bind(RemoteConfigurationInfo.class).toInstance(provider);
    }

}
