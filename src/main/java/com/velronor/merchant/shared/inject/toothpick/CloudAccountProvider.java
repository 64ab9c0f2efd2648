/*
 * Provides CloudAccount, choosing on each get() call between CloudAccountImpl and CloudAccountNone
 * from DisplayOptions.canUseSmartlock().
 */
package com.velronor.merchant.shared.inject.toothpick;

import com.velronor.merchant.auth.cloud.CloudAccount;
import com.velronor.merchant.auth.cloud.CloudAccountImpl;
import com.velronor.merchant.auth.cloud.CloudAccountNone;
import com.velronor.merchant.shared.DisplayOptions;

import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class CloudAccountProvider implements Provider<CloudAccount> {

    private final DisplayOptions displayOptions;

    /**
     * DisplayOptions arrives through this constructor, resolved from the root scope by the
     * provider's factory. A null value would fail on the first get().
     */
    public CloudAccountProvider(DisplayOptions displayOptions) {
        this.displayOptions = displayOptions;
    }

    @Override
    public CloudAccount get() {
        if (displayOptions.canUseSmartlock()) {
            return new CloudAccountImpl();
        } else {
            return new CloudAccountNone();
        }
    }
}
