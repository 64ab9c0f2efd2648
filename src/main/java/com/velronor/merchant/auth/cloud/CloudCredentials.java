/*
 * Carries a user name and password; the fields are package-visible and not final.
 */
package com.velronor.merchant.auth.cloud;

public class CloudCredentials {

    String user;
    String password;

    public CloudCredentials(String user, String password) {
        this.user = user;
        this.password = password;
    }
}
