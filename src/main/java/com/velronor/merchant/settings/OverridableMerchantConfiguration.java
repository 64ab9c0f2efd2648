/*
 * Merchant configuration that, while the debug force preference is on, returns a copy of the
 * cached merchant with one feature flag forced on. With the preference off, getMerchant returns
 * the parent's result unchanged.
 */
package com.velronor.merchant.settings;

import com.velronor.merchant.auth.CachedAuthtoken;
import com.velronor.merchant.auth.CachedMerchant;
import com.velronor.merchant.domain.models.Merchant;
import com.velronor.merchant.domain.models.MerchantFeatures;
import com.velronor.merchant.shared.utils.Persistance;
import com.velronor.redemption.R;

import javax.inject.Singleton;

@Singleton
public class OverridableMerchantConfiguration extends MerchantConfiguration {

    /**
     * Kept here because the parent's persistance field is private.
     */
    private final Persistance persistance;

    public OverridableMerchantConfiguration(Persistance persistance, CachedAuthtoken cachedToken,
            CachedMerchant cachedMerchant, AppConfiguration appConfiguration) {
        super(persistance, cachedToken, cachedMerchant, appConfiguration);
        this.persistance = persistance;
    }

    @Override
    public Merchant getMerchant() {
        if (!persistance.getBoolean(R.string.debug_force_rbn)) {
            return super.getMerchant();
        }
        Merchant merchant = super.getMerchant();
        MerchantFeatures features = merchant.getFeatures();
        // The new MerchantFeatures copies every value from the cached one except the eighth
        // argument, which is forced to true; the cached merchant and its features are not
        // modified, since a new Merchant is built around the copy on each call.
        features = new MerchantFeatures(features.getAccessLevel(), features.hasPayments(),
                features.isDealLess(), features.hasCaseInbox(), features.hasPages(),
                features.hasGrouponToGo(), features.hasBookings(), true,
                features.getDealInInventoryServices(), features.getCloFeatures(), features.getMetroDraftUiSettings());
        merchant = new Merchant(merchant.getUuid(), merchant.getName(), merchant.getPermalink(),
                merchant.getFeatureCountry(), features);
        return merchant;
    }

}
