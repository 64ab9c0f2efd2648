/*
 * Session snapshot for a signed-in user: credentials, auth token, merchants, place and merchant
 * user, all Parcelable. The constructor copies the merchant list into a list this object owns, and
 * getMerchant exposes only its first entry. Writing and reading a Parcel follow the same five-step
 * order, with the merchant list handled as a typed list through Merchant.CREATOR.
 */
package com.velronor.merchant.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LoggedInUser implements Parcelable {

    /**
     * Empty value built from the NONE or NO_* constant of each part and an empty merchant list, so
     * getMerchant on it returns Merchant.NO_MERCHANT.
     */
    public static final LoggedInUser NONE = new LoggedInUser(UserNameAndPassword.NONE,
            AuthToken.NO_TOKEN, Collections.emptyList(), Place.NO_PLACE, MerchantUser.NO_MERCHANT_USER);

    private final UserNameAndPassword userNameAndPassword;
    /**
     * Created at the field rather than in the constructors so both constructors fill the same
     * list: addAll in the public one, readTypedList in the Parcel one.
     */
    private final List<Merchant> merchants = new ArrayList<>();
    private final AuthToken token;
    private final Place place;
    private final MerchantUser merchantUser;

    public LoggedInUser(UserNameAndPassword userNameAndPassword,
                        AuthToken authToken,
                        List<Merchant> merchantDetails,
                        Place place,
                        MerchantUser merchantUser) {

        this.userNameAndPassword = userNameAndPassword;
        this.token = authToken;
        // Copies the elements, so later changes to the caller's list do not reach this object.
        this.merchants.addAll(merchantDetails);
        this.place = place;
        this.merchantUser = merchantUser;
    }

    public Merchant getMerchant() {
        // With merchants [A, B] this returns A; with no merchants it returns Merchant.NO_MERCHANT
        // instead of throwing.
        return merchants.isEmpty() ? Merchant.NO_MERCHANT : merchants.get(0);
    }

    public AuthToken getToken() {
        return token;
    }

    public UserNameAndPassword getUserNameAndPassword(){
        return userNameAndPassword;
    }

    public Place getPlace() {
        return place;
    }

    public MerchantUser getMerchantUser() {
        return merchantUser;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(userNameAndPassword, flags);
        dest.writeTypedList(merchants);
        dest.writeParcelable(token, flags);
        dest.writeParcelable(place, flags);
        dest.writeParcelable(merchantUser, flags);
    }

    public static final Creator<LoggedInUser> CREATOR = new Creator<LoggedInUser>() {
        @Override
        public LoggedInUser createFromParcel(Parcel in) {
            return new LoggedInUser(in);
        }

        @Override
        public LoggedInUser[] newArray(int size) {
            return new LoggedInUser[size];
        }
    };

    private LoggedInUser(Parcel in) {
        userNameAndPassword = in.readParcelable(UserNameAndPassword.class.getClassLoader());
        in.readTypedList(merchants, Merchant.CREATOR);
        token = in.readParcelable(AuthToken.class.getClassLoader());
        place = in.readParcelable(Place.class.getClassLoader());
        merchantUser = in.readParcelable(MerchantUser.class.getClassLoader());
    }

    @Override
    public boolean equals(Object o) {
        if (! (o instanceof LoggedInUser)) return false;

        LoggedInUser that = (LoggedInUser) o;
        // merchantUser is not part of equality; the other four fields must all be equal.
        return this.userNameAndPassword.equals(that.userNameAndPassword)
                && this.token.equals(that.token)
                && this.place.equals(that.place)
                && this.merchants.equals(that.merchants);
    }

    @Override
    public int hashCode() {
        // Uses the size of the merchant list, which agrees with equals because equal lists have
        // equal sizes.
        return this.merchants.size();
    }
}
