/*
 * MerchantExtraData backed by the restrictions Bundle. The Bundle is loaded once in the
 * constructor and kept. Every read therefore sees that snapshot, and later changes to the
 * restrictions are not picked up until a new instance is built. Key lookup is delegated to
 * RestrictedProfileSettings, and the save methods do nothing.
 */
package com.velronor.merchant.auth;

import android.accounts.Account;
import android.os.Bundle;

import com.velronor.merchant.domain.models.Merchant;
import com.velronor.merchant.domain.models.MerchantFeatures;
import com.velronor.merchant.domain.models.MerchantUser;
import com.velronor.merchant.domain.models.Place;

public class RestrictedExtraData implements MerchantExtraData {

    private final Bundle restrictions;
    private final RestrictedProfileSettings settings;

    public RestrictedExtraData(final RestrictedSettingsLoader loader, final RestrictedProfileSettings settings) {
        // Loading here rather than on each read means one system call per instance and a fixed
        // view of the restrictions.
        this.restrictions = loader.load();
        this.settings = settings;
    }

    @Override
    public String readMerchantUuid() {
        return settings.getMerchantUuid(restrictions);
    }

    @Override
    public String readMerchantName() {
        return settings.getMerchantName(restrictions);
    }

    @Override
    public String readMerchantPermalink() {
        return settings.getMerchantPermalink(restrictions);
    }

    @Override
    public String readPlaceId() {
        return settings.getPlaceId(restrictions);
    }

    @Override
    public String readPlaceName() {
        return settings.getPlaceName(restrictions);
    }

    @Override
    public String readUserId() {
        return settings.getUserId(restrictions);
    }

    @Override
    public String readUserFirstName() {
        return settings.getUserFirstName(restrictions);
    }

    @Override
    public String readUserLastName() {
        return settings.getUserLastName(restrictions);
    }

    @Override
    public String readFeatureCountry() {
        return settings.getFeatureCountry(restrictions);
    }

    /**
     * Writes are ignored, because data only enters this source through the restrictions Bundle.
     */
    @Override
    public void saveMerchant(final Account account, final Merchant customer) {

    }

    @Override
    public void savePlace(final Account account, final Place place) {

    }

    @Override
    public void saveMerchantUser(final Account account, final MerchantUser merchantUser) {

    }

    /**
     * The features JSON and the role flag are parsed again on each call and are not cached.
     */
    public MerchantFeatures readMerchantFeatures() {
        return settings.getFeatures(restrictions);
    }
}
