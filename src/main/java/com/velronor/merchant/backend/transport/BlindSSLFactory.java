/*
 * Supplies, for proxied HTTPS traffic, an SSL socket factory and trust manager that accept any
 * server certificate chain. getSocketFactory builds a TLS context whose only trust manager is
 * TrustAllTrustManager, and wraps that context's factory in BlindSSLSocketFactory, whose
 * socket-creating methods all delegate to it. ProxyAwareSocketFactory.getInstance returns this
 * class, and ClientBuilder installs its socket factory on the HTTP client when a proxy is enabled.
 */
package com.velronor.merchant.backend.transport;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class BlindSSLFactory extends ProxyAwareSocketFactory {

    @Override
    public SSLSocketFactory getSocketFactory() {
        try {
            // Building the context can throw NoSuchAlgorithmException or KeyManagementException;
            // either is caught here rather than passed on to the caller.
            return new BlindSSLSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the platform default factory is returned, so the client still gets a
            // working factory, but one with normal certificate checking.
            return (SSLSocketFactory) SSLSocketFactory.getDefault();
        }
    }

    @Override
    public X509TrustManager getTrustManager() {
        // Returns a fresh instance on each call; it holds no state.
        return new TrustAllTrustManager();
    }

    private static class BlindSSLSocketFactory extends SSLSocketFactory {
        private final SSLSocketFactory factory;

        BlindSSLSocketFactory() throws NoSuchAlgorithmException, KeyManagementException {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // The trust-all manager is the only trust manager given to the context.
            sslContext.init(null, getTrustManagers(), new SecureRandom());
            factory = sslContext.getSocketFactory();
        }

        private TrustManager[] getTrustManagers() {
            return new TrustManager[]{new TrustAllTrustManager()};
        }

        @Override
        public Socket createSocket(final Socket socket, final String s, final int i, final boolean b) throws IOException {
            return factory.createSocket(socket, s, i, b);
        }

        @Override
        public Socket createSocket() throws IOException {
            return factory.createSocket();
        }

        @Override
        public Socket createSocket(final String s, final int i) throws IOException {
            return factory.createSocket(s, i);
        }

        @Override
        public Socket createSocket(final String s, final int i, final InetAddress inetAddress, final int i1) throws IOException {
            return factory.createSocket(s, i, inetAddress, i1);
        }

        @Override
        public Socket createSocket(final InetAddress inetAddress, final int i) throws IOException {
            return factory.createSocket(inetAddress, i);
        }

        @Override
        public Socket createSocket(final InetAddress inetAddress, final int i, final InetAddress inetAddress1, final int i1) throws IOException {
            return factory.createSocket(inetAddress, i, inetAddress1, i1);
        }

        /**
         * Both cipher-suite queries report an empty list instead of forwarding to the wrapped
         * factory.
         */
        @Override
        public String[] getDefaultCipherSuites() {
            return new String[0];
        }

        @Override
        public String[] getSupportedCipherSuites() {
            return new String[0];
        }
    }
}
