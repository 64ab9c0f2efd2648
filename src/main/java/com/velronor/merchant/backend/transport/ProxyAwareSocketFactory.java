/*
 * Supplies the SSL socket factory and trust manager for proxied connections; getInstance builds a
 * new BlindSSLFactory on each call.
 */
package com.velronor.merchant.backend.transport;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public abstract class ProxyAwareSocketFactory {

    public static ProxyAwareSocketFactory getInstance() {
        return new BlindSSLFactory();
    }

    public abstract SSLSocketFactory getSocketFactory();

    public abstract X509TrustManager getTrustManager();

}
