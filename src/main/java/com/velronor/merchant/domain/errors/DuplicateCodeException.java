/*
 * Redemption failure for a duplicate, holding a security code and a customer code. Its parcel
 * support appends both codes after the base message and call id.
 */
package com.velronor.merchant.domain.errors;

import android.os.Parcel;

import com.velronor.merchant.shared.utils.StringUtils;

public class DuplicateCodeException extends RedemptionException {
    private final String securityCode;
    private final String customerCode;

    /**
     * Uses RedemptionException's no-argument constructor, so the message is "redemption problem".
     * Both codes pass through asNonNull before they are stored.
     */
    public DuplicateCodeException(String securityCode, String customerCode) {
        this.securityCode = StringUtils.asNonNull(securityCode);
        this.customerCode = StringUtils.asNonNull(customerCode);
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DuplicateCodeException)) { return false; }

        final DuplicateCodeException other = (DuplicateCodeException) o;
        // Equal when both codes match. hashCode uses only securityCode, which equal instances
        // share, so equal objects hash alike.
        return other.securityCode.equals(securityCode) && other.customerCode.equals(customerCode);
    }

    @Override
    public int hashCode() {
        return securityCode.hashCode();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(securityCode);
        dest.writeString(customerCode);
    }

    /**
     * Reads in writeToParcel's order: the base message and call id through super, then
     * securityCode, then customerCode.
     */
    protected DuplicateCodeException(Parcel in) {
        super(in);
        securityCode = in.readString();
        customerCode = in.readString();
    }

    public static final Creator<DuplicateCodeException> CREATOR = new Creator<DuplicateCodeException>() {
        @Override
        public DuplicateCodeException createFromParcel(Parcel in) {
            return new DuplicateCodeException(in);
        }

        @Override
        public DuplicateCodeException[] newArray(int size) {
            return new DuplicateCodeException[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
