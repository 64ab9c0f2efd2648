/*
 * Checks that a restricted profile runs with the owner's merchant and country. The test drives
 * Robolectric by hand instead of using the AppDriver rule. One freshProcess scope logs tom in for
 * UK without a server and answers the ACTION_GET_RESTRICTION_ENTRIES broadcast. The platform's
 * RestrictionsManager.convertRestrictionsToBundle then turns the entries into application
 * restrictions. After the account is removed and account changes are forbidden, a second scope
 * must report a logged-in merchant "m-1" in UK. Its country configuration must be UK, with the
 * expected API URL.
 */
package com.velronor.merchant.auth;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.*;
import android.os.*;

import com.velronor.merchant.domain.models.Country;
import com.velronor.merchant.domain.models.Merchant;
import com.velronor.merchant.settings.CountryConfiguration;
import com.velronor.merchant.AppDriver;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import toothpick.Scope;

/** A restricted profile runs with the owner's merchant and country, handed over as restriction entries. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RestrictedProfileTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        AppDriver.endProcess();
    }

    @Test
    public void restrictedProfileGetsTheOwnersMerchantAndCountry() {
        Scope owner = AppDriver.freshProcess();
        AppDriver.logInWithoutServer(owner, Robolectric.buildActivity(Activity.class).get(), "tom@camden-coffee.test", "full_access", "UK");

        // The system asks the owner's app for its restriction entries (RestrictedProfileReceiver).
        Bundle[] reply = new Bundle[1];
        // The broadcast starts with RESULT_OK and no extras. The app's receiver in this package
        // runs first, and the anonymous receiver reads the result last.
        app.sendOrderedBroadcast(new Intent(Intent.ACTION_GET_RESTRICTION_ENTRIES).setPackage(app.getPackageName()), null,
                new BroadcastReceiver() {
                    @Override public void onReceive(Context context, Intent intent) { reply[0] = getResultExtras(true); }
                }, null, Activity.RESULT_OK, null, null);
        // Delivery happens only when the main looper is idled, so reply[0] is still null before
        // this line.
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<RestrictionEntry> entries = reply[0].getParcelableArrayList(Intent.EXTRA_RESTRICTIONS_LIST);
        // A null here means the app's receiver set no EXTRA_RESTRICTIONS_LIST in its result.
        assertNotNull(entries);

        // ... and gives them to the restricted profile, which has no account of its own.
        shadowOf((RestrictionsManager) app.getSystemService(Context.RESTRICTIONS_SERVICE))
                .setApplicationRestrictions(RestrictionsManager.convertRestrictionsToBundle(entries));
        // With DISALLOW_MODIFY_ACCOUNTS set for this user, the app cannot fall back to an account
        // of its own.
        shadowOf((UserManager) app.getSystemService(Context.USER_SERVICE))
                .setUserRestriction(android.os.Process.myUserHandle(), UserManager.DISALLOW_MODIFY_ACCOUNTS, true);
        AccountManager manager = AccountManager.get(app);
        // The owner's account is removed, so the restricted scope can find its login only in the
        // restrictions.
        manager.removeAccountExplicitly(manager.getAccountsByType("com.velronor.merchant")[0]);

        // This second scope replaces the owner's, so Login has to derive isLoggedIn and the
        // merchant from the restrictions.
        Scope restricted = AppDriver.freshProcess();
        Login login = restricted.getInstance(Login.class);
        assertTrue(login.isLoggedIn());
        Merchant merchant = login.getCurrentMerchant();
        assertEquals("m-1", merchant.getUuid());
        assertEquals("UK", merchant.getFeatureCountry());
        Country country = restricted.getInstance(CountryConfiguration.class).getCountry();
        assertEquals("UK", country.getId());
        // The country must carry a server whose API URL is exactly the expected string, trailing
        // "api/" included.
        assertEquals("http://localhost:8080/api/", country.getServer().getApiUrl());
    }
}
