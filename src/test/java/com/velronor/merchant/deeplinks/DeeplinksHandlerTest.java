/*
 * Resolves https links through DeeplinksHandler from a fresh scope for each test and checks the
 * State it returns. Actionable states carry an intent, and RoutesKt reads that intent's Flutter
 * route and parameters. A logged-in full-access merchant gets a route per merchant center path and
 * unknown paths give UnHandledDeepLink. A redemption-only merchant gets NoAccessDeepLink. Without
 * a login, the result is a login state carrying the launching activity's account manager extras.
 * setUp starts a fresh process scope and tearDown ends it, so one test's login is not seen by the
 * next.
 */
package com.velronor.merchant.deeplinks;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.velronor.merchant.login.LoginActivityIntentBuilder;
import com.velronor.merchant.AppDriver;
import com.velronor.merchant.shared.routes.RoutesKt;
import com.velronor.merchant.shared.utils.Persistance;
import com.velronor.merchant.startup.State;
import com.velronor.redemption.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

import java.util.Map;

import toothpick.Scope;

/** /merchant/center/... links go to their screens; other paths can't be handled; redemption-only merchants get no access. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeeplinksHandlerTest {
    /**
     * Used only to build the launch intent in the logged-out test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private Scope scope;
    private Activity activity;

    @Before
    public void setUp() {
        scope = AppDriver.freshProcess();
        // A plain activity with no intent; the logged-out test replaces it with one built from a
        // launch intent.
        activity = Robolectric.buildActivity(Activity.class).get();
    }

    @After
    public void tearDown() {
        AppDriver.endProcess();
    }

    private static Uri link(String path) {
        return Uri.parse("https://www.velronor.com" + path);
    }

    /**
     * Uses the one-argument handleUrl; the overload that also takes the current state is tested
     * separately.
     */
    private State open(String path) {
        return scope.getInstance(DeeplinksHandler.class).handleUrl(activity, link(path));
    }

    @Test
    public void merchantCenterPathsOpenTheirScreens() {
        // The fourth argument sets the access level: "full_access" here, "redemption_only" in the
        // no-access test.
        AppDriver.logInWithoutServer(scope, activity, "ana@sunrise-bakery.test", "full_access", "US");
        String[][] cases = {  // path, flutter route, id parameter
                {"/merchant/center/deals", "/deal_list", null},
                {"/merchant/center/deals/d-7", "/deal_detail", "d-7"},
                {"/merchant/center/deals/d-7/impact-report", "/impact_report", "d-7"},
                {"/merchant/center/customers", "/customer_feedback", null},
                {"/merchant/center/payments", "/payments", null},
                {"/merchant/center/inbox", "/inbox", null},
                {"/merchant/center/inbox/details/msg-3", "/inbox_detail", "msg-3"},
                {"/merchant/center/manage", "/businessProfile", null},
                {"/merchant/center/manage/safety", "/businessProfile/covid_safety", null},
                {"/merchant/center/manage/place/p-9", "/places/details", "p-9"},
        };
        // The cast throws if a path yields a non-actionable state. The path is the assertion
        // message, so a failure names the link.
        for (String[] c : cases) {
            Intent intent = ((State.ActionableState) open(c[0])).getIntent();
            assertEquals(c[0], c[1], RoutesKt.getFlutterRoute(intent));
            // The id is checked only where the path carries one, including d-7 taken from the
            // impact-report path.
            if (c[2] != null) {
                assertEquals(c[0], c[2], RoutesKt.getFlutterParameters(intent).get("id"));
            }
        }
        // Paths under clo open as an embedded screen, with the whole link passed as the "url"
        // parameter.
        State clo = open("/merchant/center/clo/offers");
        Map<String, String> parameters = RoutesKt.getFlutterParameters(((State.ActionableState.EmbeddedScreen) clo).getIntent());
        assertEquals(link("/merchant/center/clo/offers").toString(), parameters.get("url"));
        // A handled link is no longer pending.
        assertTrue(scope.getInstance(Persistance.class).getBoolean(R.string.pref_was_deeplink_handled));
    }

    @Test
    public void otherPathsCantBeHandled() {
        AppDriver.logInWithoutServer(scope, activity, "ana@sunrise-bakery.test", "full_access", "US");
        // States are singletons and are compared by identity. A path with an extra segment after a
        // deal's report path is unhandled too.
        assertSame(State.UnHandledDeepLink.INSTANCE, open("/merchant/center/unknown"));
        assertSame(State.UnHandledDeepLink.INSTANCE, open("/merchant/center/deals/d-7/more"));
        // The dashboard link keeps the state the start had reached.
        State current = State.Unknown.INSTANCE;
        // For /merchant/center itself the handler returns the very state object passed in.
        assertSame(current, scope.getInstance(DeeplinksHandler.class).handleUrl(current, activity, link("/merchant/center")));
    }

    @Test
    public void redemptionOnlyMerchantHasNoAccess() {
        AppDriver.logInWithoutServer(scope, activity, "sam@harbor-spa.test", "redemption_only", "US");
        assertSame(State.NoAccessDeepLink.INSTANCE, open("/merchant/center/payments"));
    }

    @Test
    public void loggedOutUserGoesToLoginWithTheLaunchExtras() {
        // The handler copies the launching intent's extras onto the login intent it returns, as
        // the assertions below show.
        Intent launch = scope.getInstance(LoginActivityIntentBuilder.class)
                .getIntentForNewAccount(app, null, "com.velronor.merchant", "com.velronor.merchant.access");
        activity = Robolectric.buildActivity(Activity.class, launch).get();
        State state = open("/merchant/center/payments");
        assertTrue(state instanceof State.ActionableState.Login);
        Intent login = ((State.ActionableState) state).getIntent();
        assertEquals("/login", RoutesKt.getFlutterRoute(login));
        // The account manager's request goes along, so the login can answer it.
        assertTrue(login.hasExtra("accountAuthenticatorResponse"));
        assertTrue(login.getBooleanExtra("ARG_IS_ADDING_NEW_ACCOUNT", false));
    }
}
