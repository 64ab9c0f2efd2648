/*
 * Country configuration whose test-environment flag comes from the stored staging-servers
 * preference instead of the base class's fixed false; country lookup and storage are inherited
 * unchanged.
 */
package com.velronor.merchant.settings;

import com.velronor.merchant.shared.tracking.UserAnalyticsTracker;
import com.velronor.merchant.shared.utils.Persistance;
import com.velronor.redemption.R;

import javax.inject.Singleton;

@Singleton
public class OverridableCountryConfiguration extends CountryConfiguration {

    public OverridableCountryConfiguration(Persistance persistance, CountryListLoader countries,
            UserAnalyticsTracker tracker) {
        super(persistance, countries, tracker);
    }

    @Override
    public boolean isTestEnvironment() {
        return persistance.getBoolean(R.string.use_staging_servers);
    }

}
