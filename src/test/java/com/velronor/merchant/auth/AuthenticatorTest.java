/*
 * Tests the system authenticator through the service the account framework binds to, with
 * SystemAccountManager shadowing the account manager. Each test first logs in through AppDriver,
 * which runs as a JUnit rule. It then drops or spoils the stored credentials and checks whether
 * getAuthToken silently logs in again or returns a login intent. It also checks that addAccount
 * and updateCredentials open the login screen. The last test checks that a 401 seen on a logged-in
 * screen clears the stored token.
 */
package com.velronor.merchant.auth;

import static com.velronor.merchant.startup.StartSide.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.velronor.merchant.AppDriver;
import com.velronor.merchant.backend.offline.NetworkStatusProvider;
import com.velronor.merchant.backend.transport.BackendHttpErrorHandler;
import com.velronor.merchant.domain.errors.BackendException;
import com.velronor.merchant.domain.events.AuthTokenUpdate;
import com.velronor.merchant.shared.inject.toothpick.Retrofit2MessagesBackendProvider;
import com.velronor.merchant.startup.DealLessMerchantActivity;
import com.velronor.merchant.startup.StartSide;
import com.velronor.merchant.startup.StartupActivity;

import de.greenrobot.event.EventBus;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The system authenticator (silent re-login, login intents) and a 401 on a logged-in screen. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = com.velronor.merchant.startup.SystemAccountManager.class)
public class AuthenticatorTest {

    @Rule
    public final AppDriver app = new AppDriver();

    /**
     * Counts AuthTokenUpdate events once registered on the EventBus, which delivers them to the
     * method named onEvent.
     */
    public static class TokenUpdates {
        public int count;

        public void onEvent(AuthTokenUpdate event) {
            count++;
        }
    }

    /**
     * The bind must return a binder for the standard authenticator action before the service's
     * authenticator field is used directly, so each call builds a fresh service.
     */
    private static AndroidAuthenticator authenticator() {
        AndroidAuthenticatorService service = Robolectric.buildService(AndroidAuthenticatorService.class).create().get();
        assertNotNull(service.onBind(new Intent("android.accounts.AccountAuthenticator")));
        return service.authenticator;
    }

    @Test
    public void withoutValidTokenTheStoredPasswordLogsInAgain() throws Exception {
        loggedIn(app, ANA, ANA_PASSWORD);
        Account account = account();
        get(MerchantAccounts.class).invalidateAuth();
        // invalidateAuth has to clear the token in the account manager too, otherwise getAuthToken
        // below could return it without a new login.
        assertNull(AccountManager.get(org.robolectric.RuntimeEnvironment.getApplication()).peekAuthToken(account, TOKEN_TYPE));
        TokenUpdates updates = new TokenUpdates();
        get(EventBus.class).register(updates);

        // With no token stored, the authenticator logs in again with the stored password. The
        // returned token is proved real by the backend call that follows.
        Bundle result = authenticator().getAuthToken(null, account, TOKEN_TYPE, null);

        String token = result.getString(AccountManager.KEY_AUTHTOKEN);
        assertNotNull(AppDriver.http("GET", "/v2/merchants/m-us-bakery/messages", null, token));
        // Exactly one AuthTokenUpdate must be posted for the one re-login.
        assertEquals(1, updates.count);
    }

    @Test
    public void wrongStoredPasswordAsksForLoginAgain() throws Exception {
        loggedIn(app, ANA, ANA_PASSWORD);
        Account account = account();
        get(AndroidAccounts.class).updateAccountManagerWithExistingAccount("not-her-password", account);
        get(MerchantAccounts.class).invalidateAuth();

        // The stored password is wrong, so the re-login fails. The bundle then carries no token,
        // only an intent to the StartupActivity login screen.
        Bundle result = authenticator().getAuthToken(null, account, TOKEN_TYPE, null);

        assertNull(result.getString(AccountManager.KEY_AUTHTOKEN));
        Intent login = result.getParcelable(AccountManager.KEY_INTENT);
        assertEquals(StartupActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void addAccountAndUpdateCredentialsOpenTheLoginScreen() throws Exception {
        Bundle added = authenticator().addAccount(null, TYPE, TOKEN_TYPE, null, null);
        // The intent from addAccount is started, and the intent of the activity it opens is
        // checked for the login route and the extras marking a new account of this account type.
        Intent login = start((Intent) added.getParcelable(AccountManager.KEY_INTENT));
        assertEquals("/login", StartSide.route(login));
        assertTrue(login.getBooleanExtra("ARG_IS_ADDING_NEW_ACCOUNT", false));
        assertEquals(TYPE, login.getStringExtra("ARG_ACCOUNT_TYPE"));

        loggedIn(app, ANA, ANA_PASSWORD);
        // updateCredentials needs an existing account, hence the login just before it. Its intent
        // carries the token type as ARG_AUTH_TYPE.
        Intent update = authenticator().updateCredentials(null, account(), TOKEN_TYPE, null).getParcelable(AccountManager.KEY_INTENT);
        assertEquals(StartupActivity.class.getName(), update.getComponent().getClassName());
        assertEquals(TOKEN_TYPE, update.getStringExtra("ARG_AUTH_TYPE"));
    }

    @Test
    public void unauthorizedCallOnALoggedInScreenDropsTheToken() throws Exception {
        loggedIn(app, ANA, ANA_PASSWORD);
        Account account = account();
        // A logged-in screen is created first so that something on it can react to the posted
        // backend error.
        Robolectric.buildActivity(DealLessMerchantActivity.class).setup();
        get(AndroidAccounts.class).setAuthToken(account, null, "expired");
        get(com.velronor.merchant.settings.MerchantConfiguration.class).invalidateCachedAuthToken();
        // The cached token is dropped so the next call uses "expired".
        // ignoreElement().blockingGet() returns the call's error instead of throwing it, and the
        // backend must reject that token.
        Throwable unauthorized = get(Retrofit2MessagesBackendProvider.class).get().getMlsMessages().ignoreElement().blockingGet();
        assertNotNull(unauthorized);

        get(EventBus.class).post(BackendException.createFromException(
                new BackendHttpErrorHandler(get(NetworkStatusProvider.class)).convert(unauthorized)));
        // The error is posted as a BackendException built by the same HTTP error handler the app
        // uses. Idling the main looper runs any work the event queued there before the token is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(AccountManager.get(org.robolectric.RuntimeEnvironment.getApplication()).peekAuthToken(account, TOKEN_TYPE));
    }
}
