/*
 * Wraps the merchant user from the user field, and UsApi.getUserInfoForMe returns this type.
 */
package com.velronor.merchant.backend.transport.global;

@SuppressWarnings("unused")
@Deprecated
public class JsonMerchantUserInfoLegacy {
    private JsonMerchantUser user;

    public JsonMerchantUser getMerchantUser() {
        return user;
    }
}
