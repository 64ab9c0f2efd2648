/*
 * Parcelable BackendException subtype with no state of its own. CREATOR rebuilds it through the
 * parcel constructor, which passes the whole parcel to BackendException. writeToParcel writes only
 * what the superclass writes, so reading and writing stay in step.
 */
package com.velronor.merchant.backend;

import android.os.Parcel;
import android.os.Parcelable;

import com.velronor.merchant.domain.errors.BackendException;

public class LoginFailedBecauseOf503IssueException extends BackendException {

    public static final Parcelable.Creator<LoginFailedBecauseOf503IssueException> CREATOR = new Parcelable.Creator<LoginFailedBecauseOf503IssueException>() {
        @Override
        public LoginFailedBecauseOf503IssueException createFromParcel(Parcel source) {
            return new LoginFailedBecauseOf503IssueException(source);
        }

        @Override
        public LoginFailedBecauseOf503IssueException[] newArray(int size) {
            return new LoginFailedBecauseOf503IssueException[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * The only constructor is protected and parcel-based, so outside subclasses, instances come
     * from CREATOR.
     */
    protected LoginFailedBecauseOf503IssueException(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
