/*
 * Builds backend implementations for the region of the configured country. The EMEA region gets
 * the Emea classes wired to the EMEA Retrofit provider, and any other region falls to the US
 * classes and the US provider. All dependencies are injected once through the constructor and
 * shared by every backend built here. Each getter call, though, creates a new backend, along with
 * a new BackendHttpErrorHandler or SuperVouchers where one is used. The region is read again on
 * each call, so the choice follows the current country configuration.
 */
package com.velronor.merchant.backend;

import android.content.res.Resources;

import com.velronor.merchant.auth.CachedMerchant;
import com.velronor.merchant.backend.emea.CustomerFeedbackBackendEmea;
import com.velronor.merchant.backend.emea.RatingsBackendEmea;
import com.velronor.merchant.backend.emea.VoucherBackendEmea;
import com.velronor.merchant.backend.offline.NetworkStatusProvider;
import com.velronor.merchant.backend.offline.SuperVouchers;
import com.velronor.merchant.backend.transport.BackendHttpErrorHandler;
import com.velronor.merchant.backend.transport.DateParserAndFormatter;
import com.velronor.merchant.backend.transport.RestApiFactory;
import com.velronor.merchant.backend.usa.CustomerFeedbackBackendUs;
import com.velronor.merchant.backend.usa.RatingsBackendUs;
import com.velronor.merchant.backend.usa.VoucherBackendUs;
import com.velronor.merchant.domain.models.Merchant;
import com.velronor.merchant.grouponplus.GrouponPlusInfo;
import com.velronor.merchant.settings.AppConfiguration;
import com.velronor.merchant.settings.CountryConfiguration;
import com.velronor.merchant.settings.FeatureConfiguration;
import com.velronor.merchant.settings.MerchantConfiguration;
import com.velronor.merchant.shared.features.FeatureFlagProvider;
import com.velronor.merchant.shared.inject.toothpick.GroundControlProvider;
import com.velronor.merchant.shared.inject.toothpick.Retrofit2ApiEmeaProvider;
import com.velronor.merchant.shared.inject.toothpick.Retrofit2ApiUsProvider;

public class BackendFactoryImpl implements BackendFactory {

    private final AppConfiguration appConfiguration;
    private final MerchantConfiguration merchantConfiguration;
    private final CountryConfiguration countryConfiguration;
    private final CachedMerchant cachedMerchant;
    private final RestApiFactory apiFactory;
    private final DateParserAndFormatter formatter;
    /**
     * Feeds the HTTP error handlers and the account and app backends. Ratings backends instead use
     * the provider passed to getRatingsBackend.
     */
    private final NetworkStatusProvider networkUtil;
    private final Resources resources;
    /**
     * Retrofit provider given to every backend built in a default, non-EMEA branch.
     */
    private final Retrofit2ApiUsProvider usApi;
    /**
     * Retrofit provider given only to the backends built in the EMEA branches.
     */
    private final Retrofit2ApiEmeaProvider emeaApi;
    private final FeatureFlagProvider featureFlagProvider;
    private final GroundControlProvider groundControlProvider;
    private final FeatureConfiguration featureConfig;
    private final GrouponPlusInfo grouponPlusInfo;

    public BackendFactoryImpl(AppConfiguration appConfiguration, MerchantConfiguration merchantConfiguration, CountryConfiguration countryConfiguration, CachedMerchant cachedMerchant, RestApiFactory apiFactory, DateParserAndFormatter formatter, NetworkStatusProvider networkUtil, Resources resources, Retrofit2ApiUsProvider usApi, Retrofit2ApiEmeaProvider emeaApi, FeatureFlagProvider featureFlagProvider, GroundControlProvider groundControlProvider, FeatureConfiguration featureConfig, GrouponPlusInfo grouponPlusInfo) {
        this.appConfiguration = appConfiguration;
        this.merchantConfiguration = merchantConfiguration;
        this.countryConfiguration = countryConfiguration;
        this.cachedMerchant = cachedMerchant;
        this.apiFactory = apiFactory;
        this.formatter = formatter;
        this.networkUtil = networkUtil;
        this.resources = resources;
        this.usApi = usApi;
        this.emeaApi = emeaApi;
        this.featureFlagProvider = featureFlagProvider;
        this.groundControlProvider = groundControlProvider;
        this.featureConfig = featureConfig;
        this.grouponPlusInfo = grouponPlusInfo;
    }

    @Override
    public DealsBackend getDealsBackend() {
        // Any region other than EMEA reaches the default branch and gets the US implementation.
        switch (countryConfiguration.getCountry().getRegion()) {
            case EMEA:
                // Each call makes a fresh error handler bound to the shared network status
                // provider.
                return new DealsBackendEmeaImpl(emeaApi, formatter, merchantConfiguration, countryConfiguration, new BackendHttpErrorHandler(networkUtil), apiFactory, grouponPlusInfo);
            default:
                return new DealsBackendUSImpl(usApi, formatter, merchantConfiguration, countryConfiguration, new BackendHttpErrorHandler(networkUtil), apiFactory, grouponPlusInfo);
        }
    }

    @Override
    public RedemptionBackend getRedemptions() {
        switch (countryConfiguration.getCountry().getRegion()) {
            case EMEA:
                // Redemption backends also receive appConfiguration, which the deals backends do
                // not.
                return new RedemptionBackendEmeaImpl(emeaApi, formatter, appConfiguration, merchantConfiguration, countryConfiguration, new BackendHttpErrorHandler(networkUtil), apiFactory);
            default:
                return new RedemptionBackendUSImpl(usApi, formatter, appConfiguration, merchantConfiguration, countryConfiguration, new BackendHttpErrorHandler(networkUtil), apiFactory);
        }
    }

    /**
     * The summary is fetched for the merchant of the configuration, which is the logged-in one, so
     * this gives the same backend as getRedemptions.
     */
    @Override
    public RedemptionBackend getRedemptionBackend(Merchant merchant) {
        // The merchant argument is not read; the choice depends only on the region.
        return getRedemptions();
    }

    @Override
    public RatingsBackend getRatingsBackend(NetworkStatusProvider networkStatusProvider) {
        switch (countryConfiguration.getCountry().getRegion()) {
            case EMEA:
                // Only the EMEA ratings backend takes the country configuration.
                return new RatingsBackendEmea(emeaApi, countryConfiguration, networkStatusProvider);
            default:
                return new RatingsBackendUs(usApi, networkStatusProvider);
        }
    }

    @Override
    public AccountBackend getAccounts() {
        switch (countryConfiguration.getCountry().getRegion()) {
            case EMEA:
                // Both account backends get the shared network provider and the REST API factory.
                return new AccountBackendEmeaImpl(emeaApi, countryConfiguration, apiFactory, networkUtil);
            default:
                return new AccountBackendUSImpl(usApi, countryConfiguration, apiFactory, networkUtil);
        }
    }

    @Override
    public AppBackend getAppConfig() {
        // Built the same way in every region, from the ground control provider and the feature
        // configuration.
        return new AppBackendImpl(networkUtil, countryConfiguration, groundControlProvider, featureConfig);
    }

    @Override
    public CustomerFeedbackBackend getCustomerFeedback() {
        switch (countryConfiguration.getCountry().getRegion()) {
            case EMEA:
                // Feedback backends take no error handler or API factory, only the API provider
                // and the configurations.
                return new CustomerFeedbackBackendEmea(emeaApi, merchantConfiguration, countryConfiguration, appConfiguration);
            default:
                return new CustomerFeedbackBackendUs(usApi, merchantConfiguration, countryConfiguration, appConfiguration);
        }
    }

    @Override
    public VoucherBackend getVouchers() {
        switch (countryConfiguration.getCountry().getRegion()) {
            case EMEA:
                // The two voucher constructors order their arguments differently: EMEA passes
                // SuperVouchers before appConfiguration, and US passes it after.
                return new VoucherBackendEmea(emeaApi, merchantConfiguration, countryConfiguration, new SuperVouchers(resources), appConfiguration);
            default:
                return new VoucherBackendUs(usApi, merchantConfiguration, countryConfiguration, appConfiguration, new SuperVouchers(resources));
        }
    }

}
