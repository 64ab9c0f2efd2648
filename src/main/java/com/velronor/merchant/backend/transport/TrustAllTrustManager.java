/*
 * Accepts every client and server certificate chain: both check methods return without throwing
 * for any input.
 */
package com.velronor.merchant.backend.transport;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public class TrustAllTrustManager implements X509TrustManager {
    @Override
    public void checkClientTrusted(final X509Certificate[] x509Certificates, final String s) {
    }

    @Override
    public void checkServerTrusted(final X509Certificate[] x509Certificates, final String s) {
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Returns an empty array, so no certificate authorities are advertised.
        return new X509Certificate[]{};
    }
}
