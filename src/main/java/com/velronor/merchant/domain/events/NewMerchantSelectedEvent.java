/*
 * Carries the logged-in user, the chosen merchant and its place when a merchant is selected.
 * Equality needs all three to match, while the hash and the text form use fewer fields.
 */
package com.velronor.merchant.domain.events;

import com.velronor.merchant.domain.models.LoggedInUser;
import com.velronor.merchant.domain.models.Merchant;
import com.velronor.merchant.domain.models.Place;

//event when a merchant is selected
public class NewMerchantSelectedEvent {
    private LoggedInUser user;
    private Merchant merchant;
    private Place place;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NewMerchantSelectedEvent)) {
            return false;
        }

        NewMerchantSelectedEvent event = (NewMerchantSelectedEvent)o;
        return event.user.equals(user)
                && event.merchant.equals(merchant)
                && event.place.equals(place);
    }

    @Override
    public String toString() {
        // Joins the user's and merchant's strings with "/". The place is left out.
        return user.toString() + "/" + merchant.toString();
    }

    @Override
    public int hashCode() {
       // Only the user is hashed, so events that differ only in merchant or place share a hash.
       return user.hashCode();
    }
}
