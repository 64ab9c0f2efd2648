/*
 * Covers the restricted-profile flow from end to end. The test logs ANA in and asks the app for
 * its restriction entries through the ordered ACTION_GET_RESTRICTION_ENTRIES broadcast. It then
 * checks that the entries carry the merchant uuid, user name, token and country. Next it imitates
 * a restricted profile: it removes the account, forbids account changes, installs the entries as
 * application restrictions and starts a fresh process. The launch must go straight to the
 * dashboard, with the owner's merchant and token.
 */
package com.velronor.merchant.auth;

import static com.velronor.merchant.startup.StartSide.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Application;
import android.content.*;
import android.os.*;

import com.velronor.merchant.AppDriver;
import com.velronor.merchant.settings.MerchantConfiguration;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The answer to GET_RESTRICTION_ENTRIES, and a restricted profile logged in from it. */
@RunWith(RobolectricTestRunner.class)
public class RestrictedProfileStartTest {

    @Rule
    public final AppDriver app = new AppDriver();

    /** Sends the ordered broadcast Android's restricted-profile settings send and returns the entries as a restrictions bundle. */
    private static Bundle askForRestrictionEntries(Application context) {
        // A one-element array lets the anonymous receiver hand back its result, because a captured
        // local variable must stay effectively final.
        Bundle[] answer = new Bundle[1];
        BroadcastReceiver collector = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // getResultExtras(true) returns the extras that the app's receiver left in the
                // ordered result, or an empty Bundle if it set none.
                answer[0] = getResultExtras(true);
            }
        };
        // The collector is the final receiver of the ordered broadcast, so it runs after the app's
        // receiver in this package. It starts with result code 0, no data and no extras.
        context.sendOrderedBroadcast(new Intent(Intent.ACTION_GET_RESTRICTION_ENTRIES).setPackage(context.getPackageName()),
                null, collector, null, 0, null, null);
        // The broadcast is delivered on the main looper. Without idling, answer[0] stays null and
        // the next line throws NullPointerException.
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<android.content.RestrictionEntry> entries = answer[0].getParcelableArrayList(Intent.EXTRA_RESTRICTIONS_LIST);
        Bundle restrictions = new Bundle();
        for (android.content.RestrictionEntry entry : entries) {
            // Boolean entries are stored under their key as their selected state, and every other
            // entry type as its selected string.
            if (entry.getType() == android.content.RestrictionEntry.TYPE_BOOLEAN) restrictions.putBoolean(entry.getKey(), entry.getSelectedState());
            else restrictions.putString(entry.getKey(), entry.getSelectedString());
        }
        return restrictions;
    }

    @Test
    public void entriesCarryTheLoginAndARestrictedProfileStartsAsThatMerchant() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        app.logIn((com.velronor.merchant.dashboard.MainActivity) AppDriver.launch(), ANA, ANA_PASSWORD, "US");
        String token = get(MerchantConfiguration.class).getAuthToken().getToken();

        Bundle restrictions = askForRestrictionEntries(context);
        assertEquals("m-us-bakery", restrictions.getString("KEY_MERCHANT_UUID"));
        assertEquals(ANA, restrictions.getString("KEY_USERNAME"));
        assertEquals(token, restrictions.getString("KEY_TOKEN"));
        assertEquals("US", restrictions.getString("KEY_COUNTRY"));

        // Once the account is gone, the restrictions are the only source of the login for the next
        // start.
        AccountManager.get(context).removeAccountExplicitly(account());
        shadowOf(context.getSystemService(UserManager.class)).setUserRestriction(android.os.Process.myUserHandle(), UserManager.DISALLOW_MODIFY_ACCOUNTS, true);
        shadowOf(context.getSystemService(RestrictionsManager.class)).setApplicationRestrictions(restrictions);
        // The launch below runs in a new scope, so it must rebuild the login from the restrictions
        // alone.
        AppDriver.freshProcess();

        assertEquals("/g_dashboard", route(AppDriver.launch()));
        assertEquals("Sunrise Bakery", get(MerchantConfiguration.class).getMerchant().getName());
        assertEquals(token, get(MerchantConfiguration.class).getAuthToken().getToken());
    }
}
