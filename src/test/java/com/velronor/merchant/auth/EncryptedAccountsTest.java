/*
 * Checks that the app keeps login data encrypted in Android's AccountManager and that its Crypt
 * component gives back exactly what it encrypted. Before each test, AppDriver.freshProcess gives a
 * new injection scope, and after it endProcess closes that scope, so instances fetched from the
 * scope belong to one simulated run of the app. The round-trip test decrypts with the scoped Crypt
 * and also with a new CryptImpl, which shows that a later run reads what an earlier one stored.
 * The keystore test wipes every AndroidKeyStore entry before decrypting. The login test stores a
 * login without a server, inspects the raw stored values and then reads them back through the
 * app's own accessors.
 */
package com.velronor.merchant.auth;

import static org.junit.Assert.*;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;

import com.velronor.merchant.domain.models.AuthToken;
import com.velronor.merchant.domain.models.UserNameAndPassword;
import com.velronor.merchant.AppDriver;

import java.security.KeyStore;
import java.util.Collections;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

import toothpick.Scope;

/** The stored password, token and merchant data are kept encrypted ("1#" + Crypt) and read back as they were given. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EncryptedAccountsTest {
    private static final String EMAIL = "ana@sunrise-bakery.test";
    private static final String TOKEN_TYPE = "com.velronor.merchant.access";

    private final Application app = RuntimeEnvironment.getApplication();
    private Scope scope;

    @Before
    public void setUp() {
        scope = AppDriver.freshProcess();
    }

    @After
    public void tearDown() {
        AppDriver.endProcess();
    }

    @Test
    public void cryptRestoresWhatItProtected() {
        Crypt crypt = scope.getInstance(Crypt.class);
        // The inputs are a single character, the driver's own password, and a non-ASCII string
        // long enough to need more than one cipher block.
        for (String text : new String[]{"x", AppDriver.PASSWORD, "Päss wörd ✓ longer than one AES block"}) {
            String hidden = crypt.en(text);
            // The protected form must differ from the input, so a pass-through encoding fails
            // here.
            assertNotEquals(text, hidden);
            assertEquals(text, crypt.de(hidden));
            // What one run of the app stored, the next run (a new CryptImpl) reads.
            assertEquals(text, new CryptImpl().de(hidden));
        }
    }

    @Test
    public void aValueProtectedOnOneDeviceIsNotReadOnAnother() throws Exception {
        String hidden = scope.getInstance(Crypt.class).en(AppDriver.PASSWORD);
        KeyStore otherDevice = KeyStore.getInstance("AndroidKeyStore");
        otherDevice.load(null);
        // Removing every alias takes away the key material that the earlier encryption used, as on
        // a device that never held it. Decryption is then expected to throw IllegalStateException.
        for (String alias : Collections.list(otherDevice.aliases())) otherDevice.deleteEntry(alias);
        assertThrows(IllegalStateException.class, () -> new CryptImpl().de(hidden));
    }

    @Test
    public void loginIsStoredProtectedAndReadBackPlain() {
        AppDriver.logInWithoutServer(scope, Robolectric.buildActivity(Activity.class).get(), EMAIL, "full_access", "US");
        AccountManager manager = AccountManager.get(app);
        // This takes the first account of the app's type. If the login created no account,
        // indexing 0 throws ArrayIndexOutOfBoundsException and the test fails.
        Account account = manager.getAccountsByType("com.velronor.merchant")[0];
        for (String stored : new String[]{manager.getPassword(account), manager.peekAuthToken(account, TOKEN_TYPE),
                manager.getUserData(account, "merchant:name")}) {
            // The password, the token and the merchant name must each carry the "1#" marker. The
            // value itself is the assertion message, so a failure shows what was stored.
            assertTrue(stored, stored.startsWith("1#"));
        }
        assertFalse(manager.getPassword(account).contains(AppDriver.PASSWORD));

        // Each accessor must return the plain value: the e-mail, the driver's password, the token
        // "token-" + e-mail and the merchant name.
        UserNameAndPassword user = scope.getInstance(MerchantAccounts.class).getLoggedInUser();
        assertEquals(EMAIL, user.getUser());
        assertEquals(AppDriver.PASSWORD, user.getPassword());
        AndroidAccounts accounts = scope.getInstance(AndroidAccounts.class);
        assertEquals("token-" + EMAIL, accounts.getCurrentToken().getToken());
        assertEquals("Sunrise Bakery", scope.getInstance(Login.class).getCurrentMerchant().getName());

        // An empty token is stored empty, so the account has no token (not the account type as one).
        accounts.setAuthToken(account, null, "");
        // The raw value must be exactly "" with no "1#" marker, and getCurrentToken must then give
        // AuthToken.NO_TOKEN.
        assertEquals("", manager.peekAuthToken(account, TOKEN_TYPE));
        assertEquals(AuthToken.NO_TOKEN, accounts.getCurrentToken());
    }
}
