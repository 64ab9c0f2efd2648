/*
 * Server configuration that lets stored debug preferences switch to the staging ground-control
 * server and route traffic through a configured proxy. With both preferences off, each overridden
 * call falls back to the ServerConfiguration behavior.
 */
package com.velronor.merchant.settings;

import android.content.res.Resources;

import com.velronor.merchant.settings.debug.Proxy;
import com.velronor.merchant.shared.utils.Persistance;
import com.velronor.merchant.shared.utils.StringUtils;
import com.velronor.redemption.R;

import javax.inject.Singleton;

@Singleton
public class OverridableServerConfiguration extends ServerConfiguration {

    private final Persistance persistance;
    private final Resources resources;

    public OverridableServerConfiguration(Persistance persistance, Resources resources) {
        super(resources);
        this.persistance = persistance;
        this.resources = resources;
    }

    @Override
    public boolean hasOverriddenServer() {
        return persistance.getBoolean(R.string.use_staging_servers);
    }

    @Override
    public Proxy getProxy() {
        if (persistance.getBoolean(R.string.debug_use_proxy)) {
            // With the proxy switch on, an empty stored url gives NO_PROXY rather than the
            // parent's proxy.
            return getAsProxyAsUrl(R.string.debug_proxy_url, R.string.debug_proxy_port);
        }
        return super.getProxy();
    }

    private Proxy getAsProxyAsUrl(int urlKey, int portKey) {
        String url = persistance.getString(urlKey);
        if (StringUtils.nullOrEmpty(url)) {
            return Proxy.NO_PROXY;
        }

        String proxyUuid = persistance.getString(R.string.debug_proxy_odo_uuid);
        // The port is stored as text with "0" as the default, so "8888" gives 8888, a missing
        // value gives 0, and a non-numeric value makes Integer.parseInt throw
        // NumberFormatException.
        int port = Integer.parseInt(persistance.getString(portKey, "0"));
        return new Proxy(url, proxyUuid, port);
    }

    @Override
    public String getGroundControlServer() {
        // Uses the same use_staging_servers preference as
        // OverridableCountryConfiguration.isTestEnvironment, so the two switch together.
        if (hasOverriddenServer()) {
            return resources.getString(R.string.internals_ground_control_staging);
        }
        return super.getGroundControlServer();
    }

}
