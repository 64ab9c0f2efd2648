/*
 * Saves a credential through the Credentials API once connected, then finishes the calling
 * Activity. On success, or on failure with no resolution, the Activity is finished and the client
 * disconnected. A DontFinishActivity is left open. A failure with a resolution starts it with
 * request code 1 and keeps the client connected. A failed connection finishes the Activity too,
 * because no save result will arrive.
 */
package com.velronor.merchant.auth.cloud;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import de.jodamob.android.logging.Log;

class SaveToCloudConnector extends BaseApiConnector implements Detachable {

    private SaveToCloudCallback saveToCloudCallback;
    private Credential credential;

    @Override
    protected void doConnectAction() {
        saveToCloud();
    }

    private void saveToCloud() {
        try {
            Auth.CredentialsApi.save(apiClient, credential).setResultCallback(saveToCloudCallback);
        } catch (Exception e) {
            Log.wtf(e);
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // The Activity is finished before logging, so the screen does not wait on a save that was
        // never sent.
        saveToCloudCallback.reportActionDone();
        super.onConnectionFailed(connectionResult);
    }

    SaveToCloudConnector(Activity activity, Credential credential) {
        super(activity.getApplicationContext());
        saveToCloudCallback = new SaveToCloudCallback(this, activity);
        this.credential = credential;
    }

    static class SaveToCloudCallback extends BaseCallback {

        @Override
        public void onResult(Result result) {
            onResult(result.getStatus());
        }

        private void onResult(Status status) {
            if (status.isSuccess()) {
                onSaved();
            } else if (status.hasResolution()) {
                onNeedUserInteraction(status);
            } else {
                reportDoneAndDisconnect();
            }
        }

        private void onNeedUserInteraction(Status status) {
            // With no Activity to show the resolution on, the client is released and nothing is
            // finished.
            if (isDetached()) {
                disconnect();
                return;
            }

            try {
                status.startResolutionForResult(getActivity(), 1);
            } catch (IntentSender.SendIntentException e) {
                // On this path the Activity stays open and the client stays connected.
                Log.e("Could not resolve the request", e);
            }
        }

        private void onSaved() {
            reportDoneAndDisconnect();
        }

        private void reportDoneAndDisconnect() {
            reportActionDone();
            disconnect();
        }

        void reportActionDone() {
            // Only an attached Activity that is not a DontFinishActivity is finished.
            if (!isDetached() && !(getActivity() instanceof DontFinishActivity))
                getActivity().finish();
        }

        protected SaveToCloudCallback(Disconnectable disconnectable, Activity activity) {
            super(disconnectable, activity);
        }
    }
}
