/*
 * Holds the updatable data for one merchant: the merchant itself, its place, its username and
 * password, and its auth token. Equality is defined over all four values.
 */
package com.velronor.merchant.domain.events;

import com.velronor.merchant.domain.models.AuthToken;
import com.velronor.merchant.domain.models.Merchant;
import com.velronor.merchant.domain.models.Place;
import com.velronor.merchant.domain.models.UserNameAndPassword;

//data object to hold relevant updateable data for a merchant
public class MerchantDataUpdateEvent {
    private Merchant merchant;
    private Place place;
    private UserNameAndPassword userNameAndPassword;
    private AuthToken token;

    /**
     * The hash uses only the merchant's ID. Events for the same merchant ID therefore share a
     * bucket in hashed collections, and equals then tells them apart by all four fields.
     */
    @Override
    public int hashCode() {
        return merchant.getId().hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if(!(o instanceof MerchantDataUpdateEvent)) {
            return false;
        }

        final MerchantDataUpdateEvent event = (MerchantDataUpdateEvent) o;
        return event.userNameAndPassword.equals(userNameAndPassword)
                && (event.place.equals(place))
                && (event.token.equals(token))
                && (event.merchant.equals(merchant));
    }
}
