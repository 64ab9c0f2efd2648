/*
 * Creates the Retrofit client, backed by a new OkHttpClient on each call. Only when the configured
 * proxy is enabled does it route through that proxy and swap in the socket factory from
 * ProxyAwareSocketFactory.
 */
package com.velronor.merchant.backend.transport;

import com.velronor.merchant.settings.ServerConfiguration;
import com.squareup.okhttp.OkHttpClient;

import retrofit.client.Client;
import retrofit.client.OkClient;

class ClientBuilder {
    private final ServerConfiguration configuration;

    ClientBuilder(final ServerConfiguration configuration) {
        this.configuration = configuration;
    }

    Client createClient() {
        OkHttpClient client = new OkHttpClient();
        if (configuration.getProxy().isEnabled()) {
            buildProxyClient(client);
        }
        return new OkClient(client);
    }

    private void buildProxyClient(final OkHttpClient client) {
        client.setProxy(configuration.getProxy().asJavaProxy());
        // getInstance yields BlindSSLFactory, so proxied HTTPS accepts any certificate.
        client.setSslSocketFactory(ProxyAwareSocketFactory.getInstance().getSocketFactory());
    }
}
