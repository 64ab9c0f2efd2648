package com.velronor.merchant.auth;

import com.velronor.merchant.domain.models.Merchant;
import com.velronor.merchant.domain.models.MerchantUser;
import com.velronor.merchant.domain.models.Place;

import javax.inject.Singleton;

/**
 * Keeps the current merchant, place and merchant user read through MerchantPersister; the NO_
 * placeholders stand for "not cached", so they are read again until something is stored.
 */
@Singleton
public class CachedMerchant {

    private final MerchantPersister persister;

    private volatile Merchant merchant = Merchant.NO_MERCHANT;
    private volatile Place place = Place.NO_PLACE;
    private volatile MerchantUser merchantUser = MerchantUser.NO_MERCHANT_USER;

    public CachedMerchant(MerchantPersister persister) {
        this.persister = persister;
    }

    public Merchant getMerchant() {
        if (Merchant.NO_MERCHANT.equals(merchant)) {
            merchant = persister.getCurrentMerchant();
        }
        return merchant;
    }

    public Place getPlace() {
        if (Place.NO_PLACE.equals(place)) {
            place = persister.getCurrentPlace();
        }
        return place;
    }

    public MerchantUser getMerchantUser() {
        if (MerchantUser.NO_MERCHANT_USER.equals(merchantUser)) {
            merchantUser = persister.getCurrentUser();
        }
        return merchantUser;
    }

    /**
     * Called after the stored merchant, place or user changed or the account was removed.
     */
    public void invalidateCache() {
        merchant = Merchant.NO_MERCHANT;
        place = Place.NO_PLACE;
        merchantUser = MerchantUser.NO_MERCHANT_USER;
    }
}
