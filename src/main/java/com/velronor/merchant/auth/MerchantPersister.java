/*
 * Turns the flat string fields of a MerchantExtraData source into Merchant, Place and MerchantUser
 * models, and forwards save requests back to that source. Each getter reads fresh values on every
 * call. When required fields are missing, a getter falls back to a shared NO_ sentinel, so callers
 * never get null from these getters. A save is dropped without notice when no Account is given.
 */
package com.velronor.merchant.auth;

import android.accounts.Account;

import com.velronor.merchant.domain.models.Location;
import com.velronor.merchant.domain.models.Merchant;
import com.velronor.merchant.domain.models.MerchantUser;
import com.velronor.merchant.domain.models.Place;
import com.velronor.merchant.shared.utils.StringUtils;

public class MerchantPersister {

    private final MerchantExtraData accounts;

    MerchantPersister(final MerchantExtraData accounts) {
        this.accounts = accounts;
    }

    Merchant getCurrentMerchant() {

        final String merchantId = accounts.readMerchantUuid();
        final String merchantName = accounts.readMerchantName();
        final String merchantPermalink = accounts.readMerchantPermalink();
        final String merchantCountry = accounts.readFeatureCountry();

        // Country and features are not part of this check. A merchant whose id, name and permalink
        // are all present is built even if its country is null.
        if (StringUtils.nullOrEmpty(merchantId, merchantName, merchantPermalink)) {
            return Merchant.NO_MERCHANT;
        }

        return new Merchant(merchantId, merchantName, merchantPermalink,
                merchantCountry, accounts.readMerchantFeatures());
    }

    public Place getCurrentPlace() {

        final String placeId = accounts.readPlaceId();
        final String placeName = accounts.readPlaceName();

        if (StringUtils.nullOrEmpty(placeId, placeName)) {
            return Place.NO_PLACE;
        }

        // Location is not kept in the extra data, so a rebuilt place always carries Location.NONE.
        return new Place(placeId, placeName, Location.NONE);
    }

    public void saveMerchant(final Account account, final Merchant merchant) {
        if (account == null) {
            return;
        }

        accounts.saveMerchant(account, merchant);
    }

    void savePlace(final Account account, final Place place) {
        if (account == null) {
            return;
        }

        accounts.savePlace(account, place);
    }

    void saveMerchantUser(final Account account, final MerchantUser merchantUser) {
        if (account == null) {
            return;
        }

        accounts.saveMerchantUser(account, merchantUser);
    }

    public MerchantUser getCurrentUser() {

        final String userId = accounts.readUserId();
        // Only the id decides whether a user exists, so the first and last names may be null in
        // the returned user.
        if (StringUtils.nullOrEmpty(userId)) {
            return MerchantUser.NO_MERCHANT_USER;
        }

        final String userFirstName = accounts.readUserFirstName();
        final String userLastName = accounts.readUserLastName();

        return new MerchantUser(userId, userFirstName, userLastName);
    }
}
