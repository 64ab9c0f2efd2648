/*
 * Supplies the RestApiFactory used for backend calls, choosing a fake or a real one from a
 * persisted debug switch each time get() is called.
 */
package com.velronor.merchant.shared.inject.toothpick;

import com.velronor.merchant.backend.transport.FakeApiFactory;
import com.velronor.merchant.backend.transport.RestApiFactory;
import com.velronor.merchant.backend.transport.utils.UserAgent;
import com.velronor.merchant.settings.AppConfiguration;
import com.velronor.merchant.settings.CountryConfiguration;
import com.velronor.merchant.settings.MerchantConfiguration;
import com.velronor.merchant.settings.ServerConfiguration;
import com.velronor.merchant.shared.utils.Persistance;
import com.velronor.redemption.R;

import javax.inject.Provider;

public class RestApiFactoryProvider implements Provider<RestApiFactory> {
    ServerConfiguration configuration;
    MerchantConfiguration merchantConfiguration;
    CountryConfiguration countryConfiguration;
    AppConfiguration app;
    Persistance persistance;
    UserAgent userAgent;

    @Override
    public RestApiFactory get() {
        // The switch is read through Persistance.getBoolean keyed by the string resource id
        // R.string.debug_fake_api; true returns a FakeApiFactory, false a real RestApiFactory, and
        // the check repeats on every call.
        if (persistance.getBoolean(R.string.debug_fake_api)) {
            // Both constructors take the same five dependencies in different orders, userAgent
            // first here and last below, so keep each call matched to its own signature.
            return new FakeApiFactory(userAgent, app, configuration, merchantConfiguration, countryConfiguration);
        } else {
            return new RestApiFactory(app, configuration, merchantConfiguration, countryConfiguration, userAgent);
        }
    }
}
