/*
 * Checks which modes and options DisplayOptions turns on for a merchant, building a fresh
 * DisplayOptions from fakes that answer from this test's mutable fields. The fakes read the fields
 * only when DisplayOptions asks them, so a field changed before a call to options() decides the
 * next answer. Each test sets one input (access level, staff-mode flag, last user, region,
 * disabled country features, profile restriction) and compares the result with the default.
 * Robolectric supplies the Application, its resources and the UserManager shadow that the
 * restriction test sets.
 */
package com.velronor.merchant.shared;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Context;
import android.os.UserManager;

import com.velronor.merchant.auth.AndroidAccounts;
import com.velronor.merchant.auth.ProfileRestrictions;
import com.velronor.merchant.domain.models.*;
import com.velronor.merchant.navigation.StaffMode;
import com.velronor.merchant.redeem.phone.ValidationActivity;
import com.velronor.merchant.settings.*;
import com.velronor.merchant.shared.tracking.AdminModeTracker;
import com.velronor.merchant.shared.tracking.Tracking;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DisplayOptionsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Full access is the baseline, and with it the tests expect isAdmin and showStaffMode to be
     * true.
     */
    private MerchantFeatures features = new MerchantFeatures(MerchantAccessLevel.FULL_ACCESS);
    /**
     * A String because the account proxy hands it back as user data; staffModeTurnsAdminOff sets
     * it to "true".
     */
    private String staffMode = "false";
    /**
     * A shop address by default, so the deal cap shows; dealCapHiddenFromInternalUsers swaps in a
     * velronor.com address.
     */
    private String lastUser = "owner@shop.com";
    /**
     * EMEA by default, so the options tested in usOnlyOptionsFollowRegion start off until the
     * region becomes US.
     */
    private Country.Region region = Country.Region.EMEA;
    /**
     * No country features are disabled unless a test puts a key such as "dealCap" here.
     */
    private List<String> disabledFeatures = Collections.emptyList();

    /**
     * The configuration subclasses pass nulls to their super constructors and override only the
     * getters the tests steer; StaffMode reads the account proxy, and ProfileRestrictions reads
     * the app's UserManager.
     */
    private DisplayOptions options() {
        MerchantConfiguration merchant = new MerchantConfiguration(null, null, null, null) {
            @Override
            public Merchant getMerchant() {
                // A new Merchant is built on each call from the current features field, so a
                // reassigned features value is seen at once.
                return new Merchant("uuid", "name", "link", "us", features);
            }

            @Override
            public String getLastUserLoggedIn() {
                return lastUser;
            }
        };
        // Account store fake: only the staff-mode user data is read.
        AndroidAccounts accounts = (AndroidAccounts) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AndroidAccounts.class},
                (proxy, method, args) -> "getUserData".equals(method.getName()) ? staffMode : null);
        CountryConfiguration country = new CountryConfiguration(null, null, null) {
            @Override
            public synchronized Country getCountry() {
                // The region and disabled-feature list come from the fields at call time; the
                // other values are blanks the tests do not vary.
                return new Country("xx", "", new Server(""), "", "", "", region, Country.Name.OTHER,
                        disabledFeatures, null, null);
            }
        };
        return new DisplayOptions(merchant, new StaffMode(accounts, app.getResources(), new AdminModeTracker(Tracking.Companion.getNONE())),
                new ProfileRestrictions(null, app), country, null);
    }

    /**
     * Full access with only the seventh boolean true and a one-element list holding an empty
     * string; canRedeemByName turns true with this set and false with the plain full-access one.
     */
    private static MerchantFeatures withBookings() {
        return new MerchantFeatures(MerchantAccessLevel.FULL_ACCESS, false, false, false, false, false,
                true, false, Collections.singletonList(""), null, null);
    }

    @Test
    public void redemptionOnlyMerchantIsNotAdminAndHasNoStaffMode() {
        // The baseline check shows staff mode is offered under full access, so the later false
        // comes only from the access level.
        assertTrue(options().showStaffMode());
        features = new MerchantFeatures(MerchantAccessLevel.REDEMPTION_ONLY);
        assertTrue(options().isRedemptionOnly());
        assertFalse(options().isAdmin());
        assertFalse(options().showStaffMode());
    }

    @Test
    public void staffModeTurnsAdminOff() {
        assertTrue(options().isAdmin());
        // The proxy returns this string for any getUserData call, which StaffMode reads as staff
        // mode being on.
        staffMode = "true";
        assertTrue(options().isStaffMode());
        assertFalse(options().isAdmin());
    }

    @Test
    public void restrictedProfileTurnsAdminOff() {
        // The restriction is set on the Robolectric UserManager shadow for this process's own
        // user, which is what ProfileRestrictions sees.
        shadowOf((UserManager) app.getSystemService(Context.USER_SERVICE))
                .setUserRestriction(android.os.Process.myUserHandle(), UserManager.DISALLOW_MODIFY_ACCOUNTS, true);
        assertFalse(options().isAdmin());
    }

    @Test
    public void bookingsAllowRedeemByName() {
        assertFalse(options().canRedeemByName());
        features = withBookings();
        assertTrue(options().canRedeemByName());
    }

    @Test
    public void usOnlyOptionsFollowRegion() {
        // Under the EMEA default all three options are off.
        assertFalse(options().showQuickRedeemMode());
        assertFalse(options().shouldObfuscateVoucherCode());
        assertFalse(options().shouldShowUnpause());
        region = Country.Region.US;
        assertTrue(options().showQuickRedeemMode());
        assertTrue(options().shouldObfuscateVoucherCode());
        assertTrue(options().shouldShowUnpause());
    }

    @Test
    public void dealCapHiddenFromInternalUsers() {
        assertTrue(options().shouldShowDealCap());
        lastUser = "someone@velronor.com";
        assertFalse(options().shouldShowDealCap());
    }

    @Test
    public void dealCapHiddenWhenCountryDisablesIt() {
        // The country's list alone hides the deal cap, even for the default shop user who sees it
        // otherwise.
        disabledFeatures = Collections.singletonList("dealCap");
        assertFalse(options().shouldShowDealCap());
    }

    @Test
    public void mlsHiddenInRedemptionFlow() {
        // Both activities are created with new, outside any lifecycle; only their class differs.
        assertTrue(options().shouldShowMls(new Activity()));
        assertFalse(options().shouldShowMls(new ValidationActivity()));
    }
}
