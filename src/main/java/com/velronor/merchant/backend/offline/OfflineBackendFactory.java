/*
 * Extends BackendFactoryImpl so that the redemption backend it hands out is wrapped in
 * OfflineRedemptionBackend, which intercepts the security codes that SuperVouchers recognizes.
 * Every other backend comes unchanged from the superclass. SuperVouchers is the only constructor
 * argument kept here; all the others are passed to the superclass.
 */
package com.velronor.merchant.backend.offline;

import android.content.res.Resources;

import com.velronor.merchant.auth.CachedMerchant;
import com.velronor.merchant.backend.BackendFactoryImpl;
import com.velronor.merchant.backend.RedemptionBackend;
import com.velronor.merchant.backend.transport.DateParserAndFormatter;
import com.velronor.merchant.backend.transport.RestApiFactory;
import com.velronor.merchant.grouponplus.GrouponPlusInfo;
import com.velronor.merchant.settings.AppConfiguration;
import com.velronor.merchant.settings.CountryConfiguration;
import com.velronor.merchant.settings.FeatureConfiguration;
import com.velronor.merchant.settings.MerchantConfiguration;
import com.velronor.merchant.shared.features.FeatureFlagProvider;
import com.velronor.merchant.shared.inject.toothpick.GroundControlProvider;
import com.velronor.merchant.shared.inject.toothpick.Retrofit2ApiEmeaProvider;
import com.velronor.merchant.shared.inject.toothpick.Retrofit2ApiUsProvider;

public class OfflineBackendFactory extends BackendFactoryImpl {

    /**
     * Shared with every wrapper created by getRedemptions.
     */
    private final SuperVouchers superVouchers;

    public OfflineBackendFactory(AppConfiguration appConfiguration,
                                 MerchantConfiguration merchantConfiguration,
                                 CountryConfiguration countryConfiguration,
                                 CachedMerchant merchant,
                                 RestApiFactory restApiFactory,
                                 DateParserAndFormatter formatter,
                                 NetworkStatusProvider networkStatusProvider,
                                 SuperVouchers superVouchers,
                                 Resources resources,
                                 Retrofit2ApiUsProvider retrofit2ApiUsProvider,
                                 Retrofit2ApiEmeaProvider retrofit2ApiEmeaProvider,
                                 FeatureFlagProvider featureFlagProvider,
                                 GroundControlProvider groundControlProvider,
                                 FeatureConfiguration featureConfiguration,
                                 GrouponPlusInfo grouponPlusInfo) {
        // superVouchers is left out of this call, and the remaining arguments must match
        // BackendFactoryImpl's constructor order.
        super(appConfiguration, merchantConfiguration, countryConfiguration, merchant, restApiFactory, formatter, networkStatusProvider,
                resources, retrofit2ApiUsProvider, retrofit2ApiEmeaProvider, featureFlagProvider, groundControlProvider, featureConfiguration, grouponPlusInfo);

        this.superVouchers = superVouchers;
    }

    @Override
    public RedemptionBackend getRedemptions() {
        // Each call wraps whatever backend the superclass returns in a new
        // OfflineRedemptionBackend, and the wrapper still delegates to that backend for ordinary
        // vouchers.
        RedemptionBackend realRedemptionBackend = super.getRedemptions();
        return new OfflineRedemptionBackend(realRedemptionBackend, superVouchers);
    }

}
