/*
 * Contract for removing a stored user credential from the cloud store.
 */
package com.velronor.merchant.auth.cloud;

import android.app.Activity;

public interface CloudAccount {

    void remove(Activity activity, String user);

    interface CredentialLoader {
        void onLoaded(String user, String password);
    }
}
