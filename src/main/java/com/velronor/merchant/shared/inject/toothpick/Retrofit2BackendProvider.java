/*
 * Picks the voucher backend by region: create() returns VoucherBackendUs with the US API provider
 * when the configured country is in the US region, otherwise VoucherBackendEmea with the EMEA
 * provider.
 */
package com.velronor.merchant.shared.inject.toothpick;

import com.velronor.merchant.backend.VoucherBackend;
import com.velronor.merchant.backend.emea.VoucherBackendEmea;
import com.velronor.merchant.backend.usa.VoucherBackendUs;
import com.velronor.merchant.shared.features.FeatureFlagProvider;

import javax.inject.Singleton;

@Singleton
public class Retrofit2BackendProvider extends AbstractBackendProvider<VoucherBackend> {
    FeatureFlagProvider featureFlagProvider;

    @Override
    public VoucherBackend create() {
        // Fields used here other than featureFlagProvider are inherited from
        // AbstractBackendProvider; getCountry() is dereferenced directly, so a country must be
        // configured. The two constructors order superVouchers and appConfiguration differently.
        if (countryConfiguration.getCountry().isUSRegion()) {
            return new VoucherBackendUs(usApiProvider, merchantConfiguration, countryConfiguration, appConfiguration, superVouchers);
        } else {
            return new VoucherBackendEmea(emeaApiProvider, merchantConfiguration, countryConfiguration, superVouchers, appConfiguration);
        }
    }
}
