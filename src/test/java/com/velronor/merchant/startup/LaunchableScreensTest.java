/*
 * Opens screens Android can launch by intent, through AppDriver after a logged-in start as ANA,
 * and checks what each shows and does. The welcome tutorial is paged with its next button,
 * DealLessMerchantActivity labels its button by the stored merchant count, and the debug settings
 * screen shows remote config fetch details and flag values and clears the stored message-check
 * time. Preferences are written to the default SharedPreferences before a screen opens so it reads
 * them on creation, and the main looper is idled after each click so posted work runs before the
 * asserts.
 */
package com.velronor.merchant.startup;

import static com.velronor.merchant.startup.StartSide.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.velronor.merchant.AppDriver;
import com.velronor.merchant.settings.debug.DebugSettingsActivity;
import com.velronor.merchant.settings.debug.DebugSettingsFragment;
import com.velronor.merchant.shared.utils.Persistence;
import com.velronor.merchant.welcome.WelcomeActivityForNonPayments;
import com.velronor.redemption.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** Screens nothing in the code opens but Android can launch by their intent. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = com.velronor.merchant.startup.SystemAccountManager.class)
public class LaunchableScreensTest {

    @Rule
    public final AppDriver app = new AppDriver();

    /**
     * An explicit class-name intent, as Android builds when a screen is launched by its component.
     */
    private static Activity open(Class<? extends Activity> screen) throws Exception {
        return AppDriver.open(new Intent().setClassName(RuntimeEnvironment.getApplication(), screen.getName()));
    }

    private static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void welcomeTutorialHasTwoPagesThenGetStartedEndsIt() throws Exception {
        loggedIn(app, ANA, ANA_PASSWORD);
        Activity welcome = open(WelcomeActivityForNonPayments.class);
        ViewPager pager = welcome.findViewById(R.id.pager);
        Button next = welcome.findViewById(R.id.nextButton);
        assertEquals(2, pager.getAdapter().getCount());
        // Opening the screen stores the numpad keyboard-state preference; only the key's presence
        // is checked.
        assertTrue(preferences().contains(welcome.getString(R.string.pref_last_keyboard_state_numpad)));

        next.performClick();
        // Idling runs the page change posted by the click before the current item is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        // On the last page the same button reads "get started".
        assertEquals(welcome.getString(R.string.setup_setup_get_started), next.getText().toString());

        next.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A click on the last page finishes the activity.
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void dealLessMerchantOffersLogoutToASingleMerchantElseChangeMerchant() throws Exception {
        loggedIn(app, ANA, ANA_PASSWORD);
        // commit writes at once, so the count is stored before the activity reads it.
        preferences().edit().putInt(RuntimeEnvironment.getApplication().getString(R.string.pref_number_of_merchants), 1).commit();
        Activity single = open(DealLessMerchantActivity.class);
        assertEquals(single.getString(R.string.login_logout), ((TextView) single.findViewById(R.id.tvButton)).getText().toString());

        // Each open builds a new activity, which reads the new count of 3 and offers changing
        // merchant.
        preferences().edit().putInt(RuntimeEnvironment.getApplication().getString(R.string.pref_number_of_merchants), 3).commit();
        Activity several = open(DealLessMerchantActivity.class);
        assertEquals(several.getString(R.string.settings_settings_change_merchant), ((TextView) several.findViewById(R.id.tvButton)).getText().toString());
    }

    @Test
    public void hiddenDebugSettingsShowFetchStatusFlagsAndClearTheMessageCheck() throws Exception {
        // The default is set before login so the debug screen lists this flag and shows "on" as
        // its value.
        FirebaseRemoteConfig.getInstance().setDefaults(Collections.singletonMap("new_dashboard", "on"));
        loggedIn(app, ANA, ANA_PASSWORD);
        // A non-zero time, so reading 0 later proves the screen cleared it.
        preferences().edit().putLong(RuntimeEnvironment.getApplication().getString(R.string.pref_last_message_check_timestamp), 1234L).commit();

        Activity host = open(DebugSettingsActivity.class);
        // The debug fragment lives in the platform FragmentManager.
        DebugSettingsFragment settings = (DebugSettingsFragment) host.getFragmentManager().findFragmentById(R.id.debug_settings_fragment);

        assertEquals("SUCCESS", settings.findPreference(host.getString(R.string.fetch_status)).getSummary().toString());
        // Only the suffix is checked, since the number of minutes depends on when the fetch ran.
        assertTrue(settings.findPreference(host.getString(R.string.last_fetch)).getSummary().toString().endsWith("minutes ago"));
        PreferenceCategory flags = (PreferenceCategory) settings.findPreference(host.getString(R.string.feature_flag_preference));
        assertEquals("new_dashboard", flags.getPreference(0).getTitle().toString());
        assertEquals("on", flags.getPreference(0).getSummary().toString());

        // The fragment view's android.R.id.button2 is the control that resets the message-check
        // time.
        settings.getView().findViewById(android.R.id.button2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The default of -1 separates a key removed altogether from one set to 0.
        assertEquals(0L, preferences().getLong(host.getString(R.string.pref_last_message_check_timestamp), -1));
    }
}
