/*
 * A JDK HttpServer on a free loopback port answers every path with the current status and body and
 * counts each request. Tests change status and body between calls and call stop when they finish.
 * apiFactory returns a RestApiFactory whose getUsAPI points a Retrofit 1 UsApi at this server. The
 * static helpers give small stubs of the app's configuration and network types, most built with
 * null dependencies and a few overridden methods. usRedemptions wires these stubs and the server
 * into a RedemptionBackendUSImpl.
 */
package com.velronor.merchant.backend;

import android.content.res.Resources;

import com.sun.net.httpserver.HttpServer;
import com.velronor.merchant.backend.offline.*;
import com.velronor.merchant.backend.transport.*;
import com.velronor.merchant.domain.errors.DuplicateCodeException;
import com.velronor.merchant.domain.models.*;
import com.velronor.merchant.settings.*;

import java.io.*;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

/** A JDK HttpServer answering every request with one status and body, reached through the app's Retrofit1 UsApi. */
public class FakeUsServer {
    /**
     * Status and body are volatile because tests write them on their own thread while the server's
     * handler thread reads them.
     */
    public volatile int status = 200;
    public volatile String body = "{}";
    /**
     * Each request counts one hit, so a test can prove that nothing reached the network by
     * checking for 0.
     */
    public final AtomicInteger hits = new AtomicInteger();
    private final HttpServer server;

    public FakeUsServer() throws IOException {
        // Port 0 lets the system pick a free port. A backlog of 0 uses the system's default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            hits.incrementAndGet();
            // The body is read again for every request, so a change made between calls takes
            // effect on the next one.
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The content length is the number of UTF-8 bytes, not the number of characters: "ä"
            // counts 2.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(bytes); }
        });
        server.start();
    }

    public void stop() { server.stop(0); }

    public RestApiFactory apiFactory() {
        // The URL is built from the port actually bound, which the constructor could not know in
        // advance.
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        return new RestApiFactory(null, null, null, null, null) {
            @Override
            public UsApi getUsAPI(boolean withAuth) {
                // withAuth is ignored, so every UsApi from here sends its requests to the fake
                // server in the same way.
                UsApi api = new RestAdapter.Builder().setEndpoint(url)
                        .setConverter(new GsonConverter(GsonFactory.getGson())).build().create(UsApi.class);
                return ApiDecorator.from(UsApi.class, api, new ArrayList<>());
            }
        };
    }

    /**
     * The connectivity stub returns a fixed answer, and its stream emits that one value and
     * completes.
     */
    public static NetworkStatusProvider network(boolean connected) {
        return new NetworkStatusProvider() {
            @Override public boolean isConnected() { return connected; }
            @Override public Observable<Boolean> isConnectedOnceAndStream() { return Observable.just(connected); }
        };
    }

    /**
     * The device stub has a fixed unique id "device" and an empty location.
     */
    public static AppConfiguration app() {
        return new AppConfiguration(null, null, null) {
            @Override public String getUniqueId() { return "device"; }
            @Override public String getDeviceLocation() { return ""; }
        };
    }

    /**
     * The merchant stub is "m1" in US, built with MerchantFeatures(false).
     */
    public static MerchantConfiguration merchant() {
        return new MerchantConfiguration(null, null, null, null) {
            @Override public Merchant getMerchant() {
                return new Merchant("m1", "Merchant", "merchant", "US", new MerchantFeatures(false));
            }
        };
    }

    public static CountryConfiguration country() {
        return new CountryConfiguration(null, null, null) { };
    }

    /**
     * Builds a Purchase through the local voucher validation for any security code. The checked
     * DuplicateCodeException becomes an AssertionError so that callers need no throws clause.
     */
    public static Purchase purchase(Resources resources, String securityCode) {
        SuperVouchers superVouchers = new SuperVouchers(resources);
        try {
            return new Purchase(superVouchers.createSuperProduct(
                    superVouchers.validateSuperVoucher(new VoucherCodes(securityCode, "c", "d1"))));
        } catch (DuplicateCodeException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Only the RestApiFactory here reaches the fake server. The other arguments are the stubs
     * above or freshly made instances.
     */
    public static RedemptionBackend usRedemptions(FakeUsServer server) {
        return new RedemptionBackendUSImpl(new com.velronor.merchant.shared.inject.toothpick.Retrofit2ApiUsProvider(),
                new com.velronor.merchant.backend.transport.DateParserAndFormatter(), app(), merchant(), country(),
                new com.velronor.merchant.backend.transport.BackendHttpErrorHandler(network(true)), server.apiFactory());
    }
}
