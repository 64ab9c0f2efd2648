/*
 * Builds the Retrofit proxies for EmeaApi and UsApi. Each request for an API checks that a country
 * is set and picks the base URL from the country configuration. It then creates a fresh client
 * through ClientBuilder and assembles a RestAdapter with the Gson converter, a log level and a
 * DefaultHeaderProvider carrying the withAuth flag. The resulting proxy is wrapped by
 * ApiDecorator.from with the configured preconditions. A missing country or empty server URL
 * yields null at the inner level, and the public getters pass that result through
 * DummyCreator.asNonNull.
 */
package com.velronor.merchant.backend.transport;

import com.velronor.merchant.backend.ApiDecorator;
import com.velronor.merchant.backend.transport.utils.UserAgent;
import com.velronor.merchant.domain.models.Country;
import com.velronor.merchant.settings.AppConfiguration;
import com.velronor.merchant.settings.CountryConfiguration;
import com.velronor.merchant.settings.MerchantConfiguration;
import com.velronor.merchant.settings.ServerConfiguration;
import com.velronor.merchant.shared.utils.DummyCreator;
import com.velronor.merchant.shared.utils.RuntimeMode;
import com.velronor.merchant.shared.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit.RestAdapter;
import retrofit.client.Client;

public class RestApiFactory {
    private final AppConfiguration app;
    private final ServerConfiguration configuration;
    private final MerchantConfiguration merchantConfiguration;
    private final CountryConfiguration countryConfiguration;
    private final ClientBuilder clientBuilder;
    private final GsonFactory gsonBuilder;
    /**
     * Filled from the constructor varargs, in the order given, and handed as a whole to
     * ApiDecorator.from.
     */
    private final List<ApiDecorator.Precondition> preconditions = new ArrayList<>();
    private final UserAgent userAgent;

    /**
     * Explicit preconditions replace the default list, so calling this overload with none leaves
     * out the empty-path check.
     */
    RestApiFactory(final AppConfiguration app, final ServerConfiguration configuration, final MerchantConfiguration merchantConfiguration, final CountryConfiguration countryConfiguration, final ClientBuilder clientBuilder,
                   final GsonFactory gsonBuilder, final UserAgent userAgent, final ApiDecorator.Precondition... preconditions) {
        this.app = app;
        this.configuration = configuration;
        this.merchantConfiguration = merchantConfiguration;
        this.countryConfiguration = countryConfiguration;
        this.clientBuilder = clientBuilder;
        this.gsonBuilder = gsonBuilder;
        this.userAgent = userAgent;
        this.preconditions.addAll(Arrays.asList(preconditions));
    }

    public RestApiFactory(final AppConfiguration app, final ServerConfiguration configuration, final MerchantConfiguration merchantConfiguration, final CountryConfiguration countryConfiguration, final UserAgent userAgent) {
        // Public entry point; it chains through the seven-argument constructor, which adds
        // CheckForEmptyPathElements.
        this(app, configuration, merchantConfiguration, countryConfiguration, new ClientBuilder(configuration), new GsonFactory(), userAgent);
    }

    RestApiFactory(final AppConfiguration app, final ServerConfiguration configuration, final MerchantConfiguration merchantConfiguration, final CountryConfiguration countryConfiguration, final ClientBuilder clientBuilder,
                   final GsonFactory gsonBuilder, final UserAgent userAgent) {
        this(app, configuration, merchantConfiguration, countryConfiguration, clientBuilder, gsonBuilder, userAgent, new CheckForEmptyPathElements());
    }

    public EmeaApi getEmeaAPI(final boolean withAuth) {
        return DummyCreator.asNonNull(getAPI(withAuth, new RestAdapter.Builder(), EmeaApi.class), EmeaApi.class);
    }

    <T> T getAPI(final boolean withAuth, final RestAdapter.Builder adapterBuilder, final Class<T> apiClass) {
        // NO_COUNTRY short-circuits before any client is built.
        if (countryConfiguration.getCountry().equals(Country.NO_COUNTRY)) return null;
        return getAPI(apiClass, withAuth, getServer(countryConfiguration, countryConfiguration.getCountry()), adapterBuilder);
    }

    /**
     * In test environments, US-region countries and all others use two separate staging hosts;
     * otherwise the country's own API URL is used.
     */
    public static String getServer(final CountryConfiguration countryConfiguration, final Country country) {
        if (countryConfiguration.isTestEnvironment()) {
            if (country.isUSRegion()) {
                return "https://api-staging.velronor.com/";
            } else {
                return "https://api-staging.groupon.de/api/";
            }
        } else {
            return country.getServer().getApiUrl();
        }
    }

    public UsApi getUsAPI(final boolean withAuth) {
        return DummyCreator.asNonNull(getUsAPI(withAuth, new RestAdapter.Builder()), UsApi.class);
    }

    UsApi getUsAPI(final boolean withAuth, final RestAdapter.Builder adapterBuilder) {

        if (countryConfiguration.getCountry().equals(Country.NO_COUNTRY)) return null;
        // Same flow as the generic getAPI; it takes the builder as a parameter so a caller can
        // pass a preconfigured one.
        return getAPI(UsApi.class, withAuth, getServer(countryConfiguration, countryConfiguration.getCountry()), adapterBuilder);
    }

    private <T extends Object> T getAPI(final Class<T> aClass, final boolean withAuth, final String server, final RestAdapter.Builder builder) {
        RestAdapter restAdapter = getRestAdapter(withAuth, server, builder);
        // A null adapter, which comes from an empty server URL, becomes a null API rather than an
        // exception.
        return restAdapter == null ? null : ApiDecorator.from(aClass, restAdapter.create(aClass), preconditions);
    }


    private RestAdapter getRestAdapter(final boolean withAuth, final String server, final RestAdapter.Builder builder) {
        // Creates a new OkHttp-backed client per adapter, so proxy settings are read again each
        // time an API is requested.
        return getRestAdapter(clientBuilder.createClient(), withAuth, server, builder);
    }

    private RestAdapter getRestAdapter(final Client client, final boolean withAuth, final String server, final RestAdapter.Builder builder) {
        // A null or empty URL stops here, before the interceptor is attached.
        if (StringUtils.nullOrEmpty(server)) return null;
        return init(client, server, builder).setRequestInterceptor(
            new DefaultHeaderProvider(userAgent, merchantConfiguration, app, configuration, withAuth)).build();
    }

    private RestAdapter.Builder init(final Client client, final String server, final RestAdapter.Builder builder) {
        // The log level is FULL when the runtime is in debug mode and BASIC otherwise.
        return builder
                .setClient(client)
                .setConverter(gsonBuilder.getConverter())
                .setEndpoint(server)
                .setLogLevel(RuntimeMode.getInstance().isDebug() ? RestAdapter.LogLevel.FULL : RestAdapter.LogLevel.BASIC);
    }
}
