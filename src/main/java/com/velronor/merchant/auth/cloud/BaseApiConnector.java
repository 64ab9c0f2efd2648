/*
 * Base for one-shot Google Play services credential operations. The constructor builds a
 * GoogleApiClient with the Credentials API, registers itself for the connection callbacks, and
 * connects at once. When the client connects, onConnected hands over to the subclass's
 * doConnectAction, which sends the actual request. Result callbacks release the client through the
 * Disconnectable interface that disconnect implements. Suspension and failure are only logged
 * here, and subclasses may override them.
 */
package com.velronor.merchant.auth.cloud;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import de.jodamob.android.logging.Log;

abstract class BaseApiConnector implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, BaseCallback.Disconnectable {

    protected final GoogleApiClient apiClient;

    protected BaseApiConnector(Context applicationContext) {
        apiClient = buildApi(applicationContext);
        connectToCloud();
    }

    /**
     * Called from the constructor before connect, so the client exists by the time any callback
     * can fire.
     */
    protected GoogleApiClient buildApi(Context applicationContext) {
        return new GoogleApiClient.Builder(applicationContext)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Auth.CREDENTIALS_API)
                .build();
    }

    @Override
    public final void disconnect() {
        apiClient.disconnect();
    }

    @Override
    public final void onConnected(Bundle bundle) {
        doConnectAction();
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.i("", "onConnectionSuspended");
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.i("", "onConnectionFailed:" + connectionResult);
    }

    protected abstract void doConnectAction();

    protected final void connectToCloud() {
        apiClient.connect();
    }
}
