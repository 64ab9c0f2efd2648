/*
 * Deletes one credential from the Credentials API store. The connector connects on construction
 * and issues the delete in doConnectAction. Its callback then logs the result status and
 * disconnects. An exception while issuing the call is logged, and no callback is registered.
 */
package com.velronor.merchant.auth.cloud;

import android.app.Activity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import de.jodamob.android.logging.Log;

class RemoveFromCloudConnector extends BaseApiConnector implements Detachable {

    private final RemoveFromCloudCallback removeFromCloudCallback;
    private final Credential credential;

    RemoveFromCloudConnector(Activity activity, Credential credential) {
        super(activity.getApplicationContext());
        removeFromCloudCallback = new RemoveFromCloudCallback(this);
        this.credential = credential;
    }

    @Override
    protected void doConnectAction() {
        removeFromCloud();
    }

    private void removeFromCloud() {
        try {
            Auth.CredentialsApi.delete(apiClient, credential).setResultCallback(removeFromCloudCallback);
        } catch (Exception e) {
            Log.wtf(e);
        }
    }

    /**
     * Uses the raw BaseCallback type, so onResult takes a plain Result and reads only its Status.
     */
    static class RemoveFromCloudCallback extends BaseCallback {

        protected RemoveFromCloudCallback(Disconnectable disconnectable) {
            super(disconnectable);
        }

        @Override
        public void onResult(Result result) {
            onResult(result.getStatus());
        }

        private void onResult(Status status) {
            // A null status or a null message falls back to a fixed text, and the client is
            // released in every case.
            Log.i("cloud", status != null && status.getStatusMessage() != null ? status.getStatusMessage() : "error on remove");
            disconnect();
        }
    }
}
