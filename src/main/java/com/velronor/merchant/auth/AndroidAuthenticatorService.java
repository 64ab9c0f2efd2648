/*
 * Bound service exposing the authenticator's binder to the system. onCreate injects the
 * authenticator that onBind then needs, so binding depends on that order.
 */
package com.velronor.merchant.auth;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.velronor.merchant.shared.inject.Dependencies;

public class AndroidAuthenticatorService extends Service {

    AndroidAuthenticator authenticator;

    public AndroidAuthenticatorService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Dependencies.inject(AndroidAuthenticatorService.this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return authenticator.getIBinder();
    }
}
