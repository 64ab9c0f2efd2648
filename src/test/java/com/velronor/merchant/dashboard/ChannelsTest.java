/*
 * Logs the seed merchant in, then drives MainActivity's Flutter channels as the Dart side would.
 * AppDriver.message sends text and returns the text reply; AppDriver.call invokes a named method
 * with arguments. Channels covered: configuration, persistence, in-app messages, navigation,
 * embedded pages, analytics, crashlytics, remote config, survey, phone and chat. Results are
 * checked in the replies, default SharedPreferences, the intents AppDriver.nextStarted hands out,
 * the embedded WebView's shadow and Robolectric's log. Some tests launch MainActivity again to get
 * a second dashboard instance from the same logged-in state.
 */
package com.velronor.merchant.dashboard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.*;
import com.velronor.merchant.AppDriver;
import com.velronor.merchant.backend.LoggedInSession;
import com.velronor.merchant.campaigns.dealcap.IncreaseDealCapActivity;
import com.velronor.merchant.dashboard.flutter.channels.async.UnpauseDecisionTest;
import com.velronor.merchant.embedding.EmbeddedWebViewActivity;
import com.velronor.merchant.messages.AccountManagerByFeatures;
import com.velronor.merchant.redeem.phone.ValidationActivity;
import com.velronor.merchant.unpause.UnpauseMessageActivity;
import com.velronor.merchant.shared.routes.RoutesKt;
import com.velronor.merchant.startup.StartSide;
import com.velronor.redemption.R;

import io.flutter.plugin.common.FlutterException;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.*;

/** The Flutter module's channel calls to a logged-in MainActivity, answered against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AccountManagerByFeatures.class)
public class ChannelsTest {

    /**
     * Rule-managed driver; unpauseOfferAnswersInTheProcessOfTheLogin uses it to serve a modified
     * seed before launching.
     */
    @Rule
    public final AppDriver app = new AppDriver();

    private MainActivity ana() throws Exception {
        // Returns the dashboard activity after logging in the seed user ana with her password.
        return StartSide.loggedIn(app, "ana@sunrise-bakery.test", "sunrise-1");
    }

    private static JsonObject configuration(MainActivity main) {
        // The "configuration" message is answered with JSON text, parsed here into an object.
        return JsonParser.parseString(AppDriver.message(main, "configuration", "configuration")).getAsJsonObject();
    }

    private static Map<String, Object> args(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        // Reads arguments as alternating key, value pairs: args("key", "x") gives {key=x}. Keys
        // must be Strings, and an odd count throws ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < keyValues.length; i += 2) map.put((String) keyValues[i], keyValues[i + 1]);
        return map;
    }

    @Test
    public void configurationAnswersAppCountryMerchantUserAndRoute() throws Exception {
        JsonObject conf = configuration(ana());
        assertEquals("m-us-bakery", conf.getAsJsonObject("merchant").get("uuid").getAsString());
        assertEquals("sunrise-bakery", conf.getAsJsonObject("merchant").get("permalink").getAsString());
        // The seed merchant is not redemption-only, so the full dashboard is expected.
        assertFalse(conf.getAsJsonObject("merchant").getAsJsonObject("features").get("isRedemptionOnly").getAsBoolean());
        JsonObject user = conf.getAsJsonObject("user");
        assertEquals("ana@sunrise-bakery.test", user.get("email").getAsString());
        assertEquals("sunrise-1", user.get("password").getAsString());
        assertEquals("Ana", user.get("firstName").getAsString());
        // Only checks that some token is present; its value comes from the login.
        assertFalse(user.get("accessToken").getAsString().isEmpty());
        assertTrue(conf.getAsJsonObject("country").has("countryCode"));
        assertFalse(conf.getAsJsonObject("app").get("isStaffMode").getAsBoolean());
        // A plain logged-in start reports /g_dashboard as the Flutter route.
        assertEquals("/g_dashboard", conf.getAsJsonObject("route").get("initialRoute").getAsString());
    }

    @Test
    public void routeParametersComeFromTheIntentAndAClearedDeepLinkDropsThem() throws Exception {
        ana();
        // The intent carries the route plus an ID parameter, which the configuration exposes under
        // "id".
        Intent detail = MainActivity.getIntent(RuntimeEnvironment.getApplication(), "/deal_detail",
                Collections.singletonMap(ParameterKey.ID, "d-us-bread"));
        JsonObject route = configuration((MainActivity) AppDriver.open(detail)).getAsJsonObject("route");
        assertEquals("/deal_detail", route.get("initialRoute").getAsString());
        assertEquals("d-us-bread", route.getAsJsonObject("parameters").get("id").getAsString());

        // No route, only a DEEP_LINK parameter, which comes back under "deeplink".
        MainActivity linked = (MainActivity) AppDriver.open(MainActivity.getIntent(RuntimeEnvironment.getApplication(), null,
                Collections.singletonMap(ParameterKey.DEEP_LINK, "https://merchant.example/merchant/center/deals")));
        assertEquals("https://merchant.example/merchant/center/deals",
                configuration(linked).getAsJsonObject("route").getAsJsonObject("parameters").get("deeplink").getAsString());
        assertEquals("ok", AppDriver.message(linked, "configuration", "clearDeepLink"));
        // After clearDeepLink the parameters object is empty, so later asks no longer see the
        // link.
        assertEquals(0, configuration(linked).getAsJsonObject("route").getAsJsonObject("parameters").size());
    }

    @Test
    public void backFinishesLogoutLogsOutAndOtherMessagesAreNotImplemented() throws Exception {
        MainActivity main = ana();
        // Unknown configuration messages get the text "Not Implemented" rather than an error.
        assertEquals("Not Implemented", AppDriver.message(main, "configuration", "reload"));
        assertEquals("ok", AppDriver.message(main, "configuration", "back"));
        // "back" finishes the activity, so the logout check below needs a newly launched one.
        assertTrue(main.isFinishing());

        MainActivity again = (MainActivity) AppDriver.launch();
        assertEquals("ok", AppDriver.message(again, "configuration", "logout"));
        // After logout, the next launch is routed to the Flutter login screen.
        assertEquals("/login", RoutesKt.getFlutterRoute(AppDriver.launch().getIntent()));
    }

    @Test
    public void persistentStorageWritesWhatReadonlyPersistenceReads() throws Exception {
        MainActivity main = ana();
        // The Dart key kRateAppDone is stored under pref_redemption_rate_app_done, which reads
        // false before the write.
        assertEquals(false, AppDriver.call(main, "readonlyPersistence", "getBool", args("key", "pref_redemption_rate_app_done")));
        assertEquals("ok", AppDriver.message(main, "persistentStorage", "{\"key\":\"kRateAppDone\"}"));
        assertEquals(true, AppDriver.call(main, "readonlyPersistence", "getBool", args("key", "pref_redemption_rate_app_done")));

        // A value given as a string of digits is stored as a long under the postpone-timestamp
        // key.
        assertEquals("ok", AppDriver.message(main, "persistentStorage", "{\"key\":\"kRateAppPostpone\",\"value\":\"1700000000000\"}"));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(main);
        assertEquals(1700000000000L, prefs.getLong("pref_redemption_rate_app_postpone_timestamp", 0));
        assertEquals("Not Implemented", AppDriver.message(main, "persistentStorage", "{\"key\":\"kOther\"}"));

        // readonlyPersistence reads any key in the default preferences, not only those
        // persistentStorage writes.
        prefs.edit().putString("flutter_text", "hello").putInt("flutter_count", 3).apply();
        assertEquals("hello", AppDriver.call(main, "readonlyPersistence", "getString", args("key", "flutter_text")));
        // A missing key gives null rather than a default.
        assertNull(AppDriver.call(main, "readonlyPersistence", "getString", args("key", "absent")));
        assertEquals(3, AppDriver.call(main, "readonlyPersistence", "getInt", args("key", "flutter_count")));
    }

    // The in-app message the Dart side fetches, then the screen it navigates to
    @Test
    public void inAppDealCapMessageNavigatesToTheCapScreenAndIsAcknowledged() throws Exception {
        MainActivity main = ana();
        // getMessages takes no arguments and returns one item as JSON text; here it is the seed's
        // deal-cap message.
        JsonObject item = JsonParser.parseString((String) AppDriver.call(main, "inAppMessage", "getMessages", null)).getAsJsonObject();
        assertEquals("INCREASE_DEAL_CAP", item.get("action").getAsString());
        assertEquals("msg-us-1", item.getAsJsonObject("payload").get("id").getAsString());

        // Passes the item's payload object back as a JSON string, as the Dart side would.
        AppDriver.call(main, "nativeNavigation", "navigate", args("route", "deal_cap_inapp_message", "params", item.get("payload").toString()));
        assertEquals(IncreaseDealCapActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        // Navigating with this message marks it acknowledged on the server; unacknowledged polls
        // until that shows.
        assertFalse(unacknowledged("msg-us-1"));
        // the throttle holds: the next ask within four hours gets nothing
        assertEquals("{}", AppDriver.call(main, "inAppMessage", "getMessages", null));
    }

    // In the process of the login: the in-app handler is made at /login, before any country is stored
    @Test
    public void unpauseOfferAnswersInTheProcessOfTheLogin() throws Exception {
        // Acknowledges the deal-cap message and closes the live deals, so the unpause message
        // becomes the one offered.
        app.serve(AppDriver.seed(seed -> {
            JsonObject merchant = LoggedInSession.merchant(seed);
            LoggedInSession.find(merchant, "messages", "msg-us-1").addProperty("acknowledged", true);
            UnpauseDecisionTest.closeLiveDeals(merchant);
        }));
        MainActivity main = (MainActivity) AppDriver.launch();
        // Logs in on the activity that was launched at /login, so its in-app handler was created
        // before any country was stored.
        app.logIn(main, "ana@sunrise-bakery.test", "sunrise-1", "US");
        JsonObject item = JsonParser.parseString((String) AppDriver.call(main, "inAppMessage", "getMessages", null)).getAsJsonObject();
        assertEquals("UNPAUSE_DEAL", item.get("action").getAsString());
        assertEquals("msg-us-2", item.getAsJsonObject("payload").get("id").getAsString());
    }

    private boolean unacknowledged(String id) throws Exception {
        // Takes the access token from a newly launched dashboard's configuration.
        String token = configuration((MainActivity) AppDriver.launch()).getAsJsonObject("user").get("accessToken").getAsString();
        // Polls the unacknowledged list up to 50 times, 50 ms apart (about 2.5 s), because
        // acknowledging happens asynchronously. It returns false as soon as the id has left the
        // list.
        for (int i = 0; i < 50; i++) {
            if (!AppDriver.messageIds("/v2/merchants/m-us-bakery/messages", false, token).contains(id)) return false;
            Thread.sleep(50);
        }
        return true;
    }

    @Test
    public void navigateOpensDealCapRedemptionUnpauseAndRefusesUnknownRoutes() throws Exception {
        MainActivity main = ana();
        AppDriver.call(main, "nativeNavigation", "navigate", args("route", "deal_cap", "params", "{\"id\":\"d-us-bread\"}"));
        assertEquals(IncreaseDealCapActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        // The redemption route needs no params.
        AppDriver.call(main, "nativeNavigation", "navigate", args("route", "redemption"));
        assertEquals(ValidationActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        // An unpause payload needs id, subject, messageText and tags.
        AppDriver.call(main, "nativeNavigation", "navigate", args("route", "unpause_deal",
                "params", "{\"id\":\"msg-us-2\",\"subject\":\"Your deal is paused\",\"messageText\":\"Unpause it\",\"tags\":[]}"));
        assertEquals(UnpauseMessageActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        try {
            AppDriver.call(main, "nativeNavigation", "navigate", args("route", "nowhere"));
            fail("an unknown route is answered with an error");
        } catch (FlutterException e) {
            // An unknown route reaches the caller as an error whose message names the route.
            assertTrue(e.getMessage().contains("nowhere"));
        }
    }

    @Test
    public void navigateEmbeddedOpensTheWebPageWithTokenCookiesRetryAndBackInside() throws Exception {
        MainActivity main = ana();
        String url = "http://localhost:8080/portal/bookings";
        AppDriver.call(main, "nativeNavigation", "navigateEmbedded", args("route", url, "title", "Bookings"));
        EmbeddedWebViewActivity page = (EmbeddedWebViewActivity) AppDriver.open(AppDriver.nextStarted());
        assertEquals("Bookings", ((Toolbar) page.findViewById(R.id.toolbar)).getTitle().toString());
        String cookies = CookieManager.getInstance().getCookie(url);
        // The cookie string is also the failure message, so a missing cookie shows what was set.
        assertTrue(cookies, cookies.contains("mc_mid") && cookies.contains("sunrise-bakery") && cookies.contains("authToken"));
        WebView web = page.findViewById(R.id.webview);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        // a link inside the page fails to load: tapping the error loads the page again
        web.loadUrl(url + "/next");
        // Simulates a failed main-frame GET of the inner link with a host-lookup error.
        shadowOf(web).getWebViewClient().onReceivedError(web, new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url + "/next"); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        }, new WebResourceError() {
            @Override public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            @Override public CharSequence getDescription() { return "host not found"; }
        });
        View error = page.findViewById(R.id.error_layout);
        assertEquals(View.VISIBLE, error.getVisibility());
        error.performClick();
        // Tapping the error view reloads the page first opened, not the link that failed.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        // leaving the screen and coming back keeps the page the user went to
        web.loadUrl(url + "/next");
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(page);
        // Pausing and resuming must not reload the starting URL over the page the user went to.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(page);
        assertEquals(url + "/next", shadowOf(web).getLastLoadedUrl());

        // back goes back inside the page while it can
        shadowOf(web).setCanGoBack(true);
        // With history available, back goes back once inside the WebView and leaves the activity
        // running.
        page.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(page.isFinishing());
    }

    @Test
    public void servicesChannelsReachAnalyticsCrashlyticsRemoteConfigSurveysAndThePhone() throws Exception {
        MainActivity main = ana();
        // Analytics calls answer null; their effect is only seen in the log lines checked below.
        assertNull(AppDriver.call(main, "analytics", "setProperty", args("name", "plan", "value", "gold")));
        assertNull(AppDriver.call(main, "analytics", "log", args("event",
                "{\"name\":\"deal_opened\",\"trigger\":\"tap\",\"screen\":\"deals\",\"details\":{\"id\":\"d1\"}}", "isBloodhoundEnabled", "false")));
        assertTrue(logged("FirebaseAnalytics", "user property plan = gold"));
        assertTrue(logged("FirebaseAnalytics", "event deal_opened"));

        // Dart stack frames are sent as maps with class, method, library and line.
        List<Map<String, Object>> trace = Collections.singletonList(args("class", "DealList", "method", "build", "library", "package:deals", "line", 42));
        assertNull(AppDriver.call(main, "crashlytics", "logCrash", args("message", "boom", "log", "dart log line", "trace", trace)));
        assertTrue(logged("FirebaseCrashlytics", "dart log line"));
        assertTrue(logged("FirebaseCrashlytics", "recorded exception"));

        Object flags = AppDriver.call(main, "firebase", "get", Arrays.asList("release_notes", "test_devices"));
        // Remote config answers a map keyed by exactly the requested names.
        assertEquals(new HashSet<>(Arrays.asList("release_notes", "test_devices")), ((Map<?, ?>) flags).keySet());

        assertNull(AppDriver.call(main, "survey", "showSurvey", args("alias", "after_redeem")));
        assertTrue(logged("Qualaroo", "survey asked for: after_redeem"));

        Object code = AppDriver.call(main, "phoneInfo", "countryCode", null);
        // The country code may be null, but if present it is never blank.
        assertTrue(code == null || !code.toString().trim().isEmpty());
        assertEquals(true, AppDriver.call(main, "notificationsEnabled", "getNotificationsEnabled", null));
    }

    static boolean logged(String tag, String text) {
        // Matches on the start of the message, so text after the given prefix may differ.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) if (item.msg.startsWith(text)) return true;
        return false;
    }

    @Test
    public void chatAndPersistentIdAnswerAsync() throws Exception {
        MainActivity main = ana();
        // b1 is reported as unavailable, yet openChat below still starts a session.
        assertEquals(false, AppDriver.call(main, "chat", "checkAvailability", args("buttonId", "b1")));
        assertNull(AppDriver.call(main, "chat", "openChat", args("firstName", "Ana", "lastName", "Reyes",
                "email", "ana@sunrise-bakery.test", "topic", "Billing", "issue", "Refund", "buttonId", "b1")));
        assertTrue(logged("ChatUIClient", "chat session started"));
        assertNull(AppDriver.call(main, "persistentId", "getId", null));
    }
}
