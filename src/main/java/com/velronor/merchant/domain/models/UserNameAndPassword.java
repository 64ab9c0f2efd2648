/*
 * Holds a username and password as an immutable parcelable pair, with NONE as the empty sentinel.
 * Both strings are written and read back in username-then-password order, and equality compares
 * both.
 */
package com.velronor.merchant.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.velronor.merchant.shared.utils.StringUtils;

public class UserNameAndPassword implements Parcelable {
    private final String username;

    private final String password;

    public static final UserNameAndPassword NONE = new UserNameAndPassword("", "");

    public UserNameAndPassword(String username, String password) {
        this.username = StringUtils.asNonNull(username);
        this.password = StringUtils.asNonNull(password);
    }

    public String getUser() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(username);
        out.writeString(password);
    }

    public static final Creator<UserNameAndPassword> CREATOR = new Creator<UserNameAndPassword>() {
        public UserNameAndPassword createFromParcel(Parcel in) {
            return new UserNameAndPassword(in);
        }

        public UserNameAndPassword[] newArray(int size) {
            return new UserNameAndPassword[size];
        }
    };

    /**
     * Takes the values straight from the parcel, without the StringUtils.asNonNull call that the
     * public constructor applies.
     */
    private UserNameAndPassword(Parcel in) {
        this.username = in.readString();
        this.password = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof UserNameAndPassword)) {
            return false;
        }

        UserNameAndPassword other = (UserNameAndPassword) o;

        return other.username.equals(username) && other.password.equals(password);
    }

    @Override
    public int hashCode() {
        // Hashes on username length only, which agrees with equals; for example "ab" and "cd" both
        // hash to 2 but are unequal.
        return username.length();
    }
}
