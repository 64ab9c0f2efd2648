/*
 * Requests a saved credential from the Credentials API once the client connects, and routes the
 * outcome through LoadFromCloudCallback. On success the credential's id and password go to the
 * CredentialLoader and the client is released. On SIGN_IN_REQUIRED the client is released with no
 * result. Any other failure that has a resolution starts it on the attached Activity with request
 * code 3. Without a resolution or an Activity, the client is simply disconnected.
 */
package com.velronor.merchant.auth.cloud;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.auth.api.credentials.CredentialRequestResult;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import de.jodamob.android.logging.Log;

class LoadFromCloudConnector extends BaseApiConnector implements Detachable {

    private LoadFromCloudCallback loadCallback;
    private CredentialRequest request;

    @Override
    protected void doConnectAction() {
        loadFromCloud();
    }

    private void loadFromCloud() {
        Auth.CredentialsApi.request(apiClient, request).setResultCallback(loadCallback);
    }

    LoadFromCloudConnector(Activity activity, CredentialRequest request, CloudAccount.CredentialLoader loader) {
        // The client is built from the application context, while the callback keeps the Activity
        // itself for resolution dialogs.
        super(activity.getApplicationContext());
        loadCallback = new LoadFromCloudCallback(this, activity, loader);
        this.request = request;
    }

    static class LoadFromCloudCallback extends BaseCallback<CredentialRequestResult> {

        private CloudAccount.CredentialLoader callback;

        @Override
        public void onResult(CredentialRequestResult result) {
            if (result.getStatus().isSuccess()) {
                onSuccessNoUserInteractionNeeded(result);
                // The client is released only after the loader has received the id and password.
                disconnect();
            } else {
                onResultWithUserInteraction(result);
            }
        }

        private void onResultWithUserInteraction(CredentialRequestResult result) {
            Status status = result.getStatus();
            // SIGN_IN_REQUIRED only releases the client. Other failures go on to resolution, such
            // as choosing among several accounts.
            if (status.getStatusCode() != CommonStatusCodes.SIGN_IN_REQUIRED) {
                onMultiAccountResult(status);
            } else {
                disconnect();
            }
        }

        private void onMultiAccountResult(Status status) {
            // Request code 3 lets the Activity recognise this resolution's outcome in its
            // onActivityResult.
            resolveResult(status, 3);
        }

        private void onSuccessNoUserInteractionNeeded(CredentialRequestResult result) {
            Credential credential = result.getCredential();
            callback.onLoaded(credential.getId(), credential.getPassword());
        }

        protected void resolveResult(Status status, int i) {
            try {
                if (status.hasResolution()) {
                    // Without an Activity the resolution cannot be shown, so it is skipped and the
                    // client is released.
                    if (!isDetached())
                        status.startResolutionForResult(getActivity(), i);
                    else
                        disconnect();
                } else {
                    disconnect();
                }
            } catch (IntentSender.SendIntentException e) {
                // If the resolution intent cannot be sent, the exception is logged and no
                // disconnect happens on this path.
                Log.wtf(e);
            }
        }

        protected LoadFromCloudCallback(Disconnectable disconnectable, Activity activity, CloudAccount.CredentialLoader callback) {
            super(disconnectable, activity);
            this.callback = callback;
        }
    }
}
