/*
 * Sends messages to the CommunicationMessageHandler taken from the default Toothpick scope and
 * checks the JSON "configuration" reply for activities built from different launch intents. Each
 * test builds an activity from an intent, asks for the configuration and compares sections with
 * expected JSON. Without a login, only the app and route sections appear. After a login through
 * the same scope, the user, merchant and country sections are added. The route section carries the
 * initial route and any parameters the intent holds, and a cleared deep link stays cleared for
 * later requests on the same activity.
 */
package com.velronor.merchant.dashboard.flutter.channels.message;

import static org.junit.Assert.*;

import android.app.*;
import android.content.Intent;

import com.google.gson.*;
import com.velronor.merchant.AppDriver;
import com.velronor.merchant.dashboard.MainActivity;
import com.velronor.merchant.settings.CountryListLoader;
import com.velronor.merchant.startup.State;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

import toothpick.*;

/** The "configuration" message Flutter reads at start: app, country, merchant, user and route. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigurationMessageTest {

    private final Application app = RuntimeEnvironment.getApplication();
    @Rule
    public final AppDriver driver = new AppDriver();
    private Scope scope;
    private CommunicationMessageHandler handler;

    @Before
    public void setUp() throws Exception {
        // The handler and the later login share this scope, so a login made through the scope is
        // seen in the configuration reply.
        scope = Toothpick.openScope("DEFAULT_SCOPE");
        handler = scope.getInstance(CommunicationMessageHandler.class);
    }

    /**
     * get() returns the activity without running lifecycle callbacks, so only its intent matters
     * to the handler.
     */
    private static Activity activity(Intent intent) {
        return Robolectric.buildActivity(Activity.class, intent).get();
    }

    /**
     * The reply arrives through a callback, and a one-element array lets the lambda store it. The
     * value is read as soon as invoke returns, so a callback that runs later would leave this
     * method returning null.
     */
    private String send(Activity activity, String message) {
        String[] reply = new String[1];
        handler.invoke(activity, message, r -> reply[0] = r);
        return reply[0];
    }

    private JsonObject configuration(Activity activity) {
        return JsonParser.parseString(send(activity, "configuration")).getAsJsonObject();
    }

    /**
     * Lets expected JSON be written with single quotes inside Java strings; every single quote is
     * swapped, so expected values cannot hold an apostrophe.
     */
    private static JsonElement json(String text) {
        return JsonParser.parseString(text.replace('\'', '"'));
    }

    @Test
    public void withoutLoginOnlyAppAndRouteAreSent() {
        JsonObject configuration = configuration(activity(MainActivity.getIntent(app)));
        // The key set becomes a JSON array, and array equality depends on order, so app must come
        // before route in the reply.
        assertEquals(json("['app','route']"), new Gson().toJsonTree(configuration.keySet()));
        JsonObject appConfig = configuration.getAsJsonObject("app");
        assertFalse(appConfig.get("isStaffMode").getAsBoolean());
        assertFalse(appConfig.get("isStaging").getAsBoolean());
        // Only a non-empty clientId is required; its value is not fixed.
        assertFalse(appConfig.get("clientId").getAsString().isEmpty());
        // With no route in the intent, the route section has only empty parameters and no
        // initialRoute key.
        assertEquals(json("{'parameters':{}}"), configuration.get("route"));
    }

    @Test
    public void loggedInUserMerchantAndCountryAreSent() throws Exception {
        Activity activity = activity(MainActivity.getIntent(app, "/g_dashboard"));
        // The returned token must come back unchanged as the user's accessToken.
        String token = AppDriver.logIn(scope, activity, "ana@sunrise-bakery.test", "sunrise-1", "US").get("token").getAsString();
        JsonObject configuration = configuration(activity);
        assertEquals(json("{'id':'u-us-ana','accessToken':'" + token + "','email':'ana@sunrise-bakery.test',"
                + "'password':'sunrise-1','firstName':'Ana','lastName':'Reyes'}"), configuration.get("user"));
        assertEquals(json("{'permalink':'sunrise-bakery','uuid':'m-us-bakery','featureCountry':'US',"
                + "'name':'Sunrise Bakery','features':{'isRedemptionOnly':false}}"), configuration.get("merchant"));
        assertEquals(json("{'countryCode':'US','region':'US','termsOfUse':'http://localhost:8080/legal/us/terms-of-use',"
                + "'dataPrivacy':'http://localhost:8080/legal/us/privacy'}"), configuration.get("country"));
        // The initialRoute is the path passed to MainActivity.getIntent.
        assertEquals(json("{'initialRoute':'/g_dashboard','parameters':{}}"), configuration.get("route"));
    }

    @Test
    public void routeParametersReachFlutter() {
        // The embedded-screen state's URL and title come back as route parameters under url and
        // title, with route /embedded-webview.
        Intent intent = State.ActionableState.EmbeddedScreen.Companion.create(app, "http://localhost:8080/faq", "FAQ").getIntent();
        assertEquals(json("{'initialRoute':'/embedded-webview','parameters':{'url':'http://localhost:8080/faq','title':'FAQ'}}"),
                configuration(activity(intent)).get("route"));
    }

    @Test
    public void clearedDeepLinkIsNotSentAgain() {
        String link = "velronor-merchant://deals";
        Activity linked = activity(State.ActionableState.DeepLink.Companion.create(app, link).getIntent());
        assertEquals(json("{'deeplink':'" + link + "'}"), configuration(linked).getAsJsonObject("route").get("parameters"));
        // After "clearDeepLink" replies "ok", the same activity's parameters are empty, so the
        // link is not delivered twice.
        assertEquals("ok", send(linked, "clearDeepLink"));
        assertEquals(json("{}"), configuration(linked).getAsJsonObject("route").get("parameters"));

        // A new activity for a deal detail still gets its own id parameter, so clearing affects
        // only the deep link.
        Activity detail = activity(State.ActionableState.DealDetail.Companion.create(app, "d-1").getIntent());
        assertEquals(json("{'id':'d-1'}"), configuration(detail).getAsJsonObject("route").get("parameters"));
    }

    @Test
    public void countryPassedWithTheRouteWinsOverConfiguredOne() {
        // No login is made here, so the lower-case "uk" code and the EMEA region can only come
        // from the country placed in the intent.
        Intent okta = State.ActionableState.OktaLogin.Companion
                .create(app, scope.getInstance(CountryListLoader.class).getCountryForId("UK")).getIntent();
        JsonObject configuration = configuration(activity(okta));
        assertEquals("uk", configuration.getAsJsonObject("country").get("countryCode").getAsString());
        assertEquals("EMEA", configuration.getAsJsonObject("country").get("region").getAsString());
        assertEquals(json("{'initialRoute':'/okta','parameters':{}}"), configuration.get("route"));
    }
}
