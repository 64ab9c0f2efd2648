/*
 * Tests the login the dashboard hands over, driven through AppDriver, which runs as a JUnit rule
 * around each test. The first test logs in from a fresh launch. It then checks the Android
 * account, the password as stored and as read back through AndroidAccounts, the token, country,
 * merchant and cleared notifications. A second launch must then route straight to the dashboard
 * and be able to call the messages backend. The second test hands a new token and a staging flag
 * over the account channel and reads both back.
 */
package com.velronor.merchant.auth;

import static com.velronor.merchant.startup.StartSide.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velronor.merchant.AppDriver;
import com.velronor.merchant.dashboard.MainActivity;
import com.velronor.merchant.settings.CountryConfiguration;
import com.velronor.merchant.settings.MerchantConfiguration;
import com.velronor.merchant.shared.inject.toothpick.Retrofit2MessagesBackendProvider;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** The login the dashboard hands over on the "account" channel. */
@RunWith(RobolectricTestRunner.class)
public class AccountHandoverTest {

    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void loginCreatesTheAccountAndLaterStartsAreLoggedInWithTheToken() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        NotificationManager notifications = context.getSystemService(NotificationManager.class);
        // A notification is posted before the login so that the zero count checked afterwards
        // shows the login cleared notifications that already existed.
        notifications.notify(7, new Notification.Builder(context, "any").setSmallIcon(android.R.drawable.ic_dialog_info).build());

        JsonObject reply = app.logIn((MainActivity) AppDriver.launch(), ANA, ANA_PASSWORD, "US");

        Account account = account();
        assertEquals(ANA, account.name);
        String stored = AccountManager.get(context).getPassword(account);
        // The raw stored password must carry the "1#" prefix and must not contain the plain
        // password, while AndroidAccounts on the next line returns the plain one. The account
        // manager therefore holds an encoded form that AndroidAccounts decodes.
        assertTrue(stored, stored.startsWith("1#") && !stored.contains(ANA_PASSWORD));
        assertEquals(ANA_PASSWORD, get(AndroidAccounts.class).getPassword(account));
        String token = reply.get("token").getAsString();
        assertEquals(token, get(AndroidAccounts.class).peekAuthToken(account, TOKEN_TYPE));
        assertEquals("US", get(CountryConfiguration.class).getCountry().getId());
        assertEquals("Sunrise Bakery", get(MerchantConfiguration.class).getMerchant().getName());
        assertEquals(0, shadowOf(notifications).size());

        // With the account stored, a second launch skips the login and lands on the dashboard
        // route.
        assertEquals("/g_dashboard", route(AppDriver.launch()));
        // blockingGet throws on an error, so a non-null result shows the stored token authorizes
        // backend calls without another login.
        assertNotNull(get(Retrofit2MessagesBackendProvider.class).get().getMlsMessages().blockingGet());
    }

    @Test
    public void newAccessTokenAndStagingSwitchAreStored() throws Exception {
        MainActivity dashboard = loggedIn(app, ANA, ANA_PASSWORD);
        // A second token is requested straight from the backend with the same credentials, so the
        // handover below carries a token the app did not get itself.
        String fresh = AppDriver.http("POST", "/v2/merchant_oauth/access_token",
                "{\"email\":\"" + ANA + "\",\"password\":\"" + ANA_PASSWORD + "\"}", null).getAsJsonObject().get("token").getAsString();

        AppDriver.call(dashboard, "account", "updateAccessToken", Collections.singletonMap("accessToken", fresh));
        assertEquals(fresh, get(MerchantConfiguration.class).getAuthToken().getToken());

        AppDriver.call(dashboard, "account", "updateStaging", Collections.singletonMap("isStaging", "true"));
        JsonObject configuration = JsonParser.parseString(AppDriver.message(dashboard, "configuration", "configuration")).getAsJsonObject();
        assertTrue(configuration.getAsJsonObject("app").get("isStaging").getAsBoolean());
    }
}
