/*
 * Retrofit request interceptor that decorates each outgoing request. It adds the OAuth
 * Authorization header when built with withAuth and the merchant configuration holds a real token.
 * It always adds client and device identifiers as query parameters, plus the User-Agent header.
 * When an enabled proxy has a UUID, it tags the request with it. RestApiFactory creates one per
 * RestAdapter.
 */
package com.velronor.merchant.backend.transport;

import com.velronor.merchant.backend.transport.utils.UserAgent;
import com.velronor.merchant.domain.models.AuthToken;
import com.velronor.merchant.settings.AppConfiguration;
import com.velronor.merchant.settings.MerchantConfiguration;
import com.velronor.merchant.settings.ServerConfiguration;
import com.velronor.merchant.settings.debug.Proxy;

import retrofit.RequestInterceptor;

class DefaultHeaderProvider implements RequestInterceptor {
    private final UserAgent userAgent;
    private final MerchantConfiguration configuration;
    private final AppConfiguration app;
    private final ServerConfiguration serverConfiguration;
    private final boolean withAuth;

    DefaultHeaderProvider(final UserAgent userAgent, final MerchantConfiguration configuration, final AppConfiguration app, final ServerConfiguration serverConfiguration, final boolean withAuth) {
        this.userAgent = userAgent;
        this.configuration = configuration;
        this.app = app;
        this.serverConfiguration = serverConfiguration;
        this.withAuth = withAuth;
    }

    @Override
    public void intercept(RequestFacade requestFacade) {
        // The token is read per request, so a login or logout after the adapter was built takes
        // effect on the next call.
        AuthToken authToken = configuration.getAuthToken();
        // authToken must not be null here, since equals is called on it.
        if (withAuth && !authToken.equals(AuthToken.NO_TOKEN)) {
            requestFacade.addHeader("Authorization", "OAuth " + authToken.getToken());
        }
        requestFacade.addQueryParam("client_id", app.getClientId());
        requestFacade.addQueryParam("device_id", app.getUniqueId());
        requestFacade.addHeader("User-Agent", userAgent.get());
        Proxy proxy = serverConfiguration.getProxy();
        // Both checks are needed; an enabled proxy without a UUID adds no extra header.
        if (proxy.isEnabled() && proxy.hasUuid()) {
            requestFacade.addHeader("Odo-Client-UUID", proxy.getUuid());
        }
    }
}
