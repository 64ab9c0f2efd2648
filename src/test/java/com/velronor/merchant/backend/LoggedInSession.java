package com.velronor.merchant.backend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.*;
import com.velronor.merchant.auth.MerchantAccounts;
import com.velronor.merchant.domain.models.*;
import com.velronor.merchant.settings.CountryConfiguration;
import com.velronor.merchant.settings.defaults.JsonCountry;
import com.velronor.merchant.AppDriver;

import org.robolectric.RuntimeEnvironment;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.function.*;

import merchantbackend.MerchantBackend;
import toothpick.*;
import toothpick.config.Module;

/**
 * The app's injection set up as InjectionApplication does, the backend replacement on a free port
 * (seeded from stubs/backend/data.json, edited per test) as the server of the app's US country, and
 * ana of the seed logged in: authenticated through the app's account backend and stored as the
 * app stores a login (MerchantAccounts.updateAccountFromIntent).
 */
public class LoggedInSession {
    public final Application app = RuntimeEnvironment.getApplication();
    private final MerchantBackend backend;
    private final Scope scope;

    public LoggedInSession(Consumer<JsonObject> seedEdit) throws IOException {
        backend = MerchantBackend.start(0, AppDriver.seed(seedEdit));

        scope = AppDriver.freshProcess();
        Country country = usCountry("http://127.0.0.1:" + backend.port() + "/");
        CountryConfiguration countryConfiguration = new CountryConfiguration(null, null, null) {
            @Override public synchronized Country getCountry() { return country; }
        };
        scope.installTestModules(new Module() {{
            bind(CountryConfiguration.class).toInstance(countryConfiguration);
        }});

        LoggedInUser user = get(BackendFactory.class).getAccounts()
                .authenticate(new UserNameAndPassword("ana@sunrise-bakery.test", "sunrise-1")).blockingGet();
        MerchantAccounts accounts = get(MerchantAccounts.class);
        accounts.updateAccountFromIntent(true, "com.velronor.merchant.access", accounts.createResultIntent(user), user);
    }

    /** The US entry of the app's UserDefaults.json, served from the given url. */
    private Country usCountry(String url) throws IOException {
        try (Reader reader = new InputStreamReader(app.getAssets().open("UserDefaults.json"), StandardCharsets.UTF_8)) {
            JsonObject us = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("CountryMap").getAsJsonObject("US");
            return new Gson().fromJson(us, JsonCountry.class).asCountry("US", Collections.singletonMap("USA", new Server(url)));
        }
    }

    public <T> T get(Class<T> type) {
        return scope.getInstance(type);
    }

    /** Runs the main looper (frames included) until the value is there (at most 10 s). */
    public static <T> T await(Supplier<T> value) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            T found = value.get();
            if (found != null && !Boolean.FALSE.equals(found)) return found;
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        throw new AssertionError("timed out");
    }

    public static JsonObject merchant(JsonObject seed) {
        return seed.getAsJsonArray("merchants").get(0).getAsJsonObject();
    }

    public static JsonObject find(JsonObject owner, String array, String id) {
        for (JsonElement e : owner.getAsJsonArray(array)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("id") && id.equals(o.get("id").getAsString()) || o.has("uuid") && id.equals(o.get("uuid").getAsString())) return o;
        }
        throw new AssertionError(id);
    }

    public void close() {
        backend.stop();
        AppDriver.endProcess();
    }
}
