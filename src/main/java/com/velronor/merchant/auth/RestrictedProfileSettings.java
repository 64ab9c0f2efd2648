/*
 * Maps merchant login state to and from Android application restrictions. build turns the cached
 * merchant, place, token, username, country and user into a list of RestrictionEntry objects. All
 * of them are typed TYPE_NULL except the boolean role switch, so their values travel in the
 * restrictions bundle without being shown as settings to the user. The get methods read the same
 * keys back from a restrictions Bundle. The key strings are therefore the contract between writing
 * and reading, and a key must be changed on both sides together.
 */
package com.velronor.merchant.auth;

import static android.content.RestrictionEntry.TYPE_BOOLEAN;
import static android.content.RestrictionEntry.TYPE_NULL;

import android.annotation.SuppressLint;
import android.content.RestrictionEntry;
import android.content.res.Resources;
import android.os.Bundle;

import com.velronor.merchant.backend.transport.GsonFactory;
import com.velronor.merchant.backend.transport.global.JsonFeaturesWrapper;
import com.velronor.merchant.backend.transport.utils.MerchantFeaturesTransformer;
import com.velronor.merchant.domain.models.Country;
import com.velronor.merchant.domain.models.MerchantAccessLevel;
import com.velronor.merchant.domain.models.MerchantFeatures;
import com.velronor.merchant.domain.models.MerchantUser;
import com.velronor.merchant.domain.models.UserNameAndPassword;
import com.velronor.merchant.shared.utils.AndroidVersions;
import com.velronor.merchant.shared.utils.StringUtils;
import com.velronor.redemption.R;

import java.util.ArrayList;
import java.util.List;

public class RestrictedProfileSettings {

    /**
     * Converts MerchantFeatures to and from JsonFeaturesWrapper. fromFeatures uses it for writing
     * and getFeatures for reading.
     */
    private final MerchantFeaturesTransformer transformer = new MerchantFeaturesTransformer();
    private final Resources resources;

    public RestrictedProfileSettings(final Resources resources) {
        this.resources = resources;
    }

    /**
     * RestrictedProfileReceiver calls this for each request. Every object argument except
     * currentAccess must be non-null, because the helpers dereference the merchant, its place and
     * user, the auth token, the username holder and the country without checks. currentAccess may
     * be null, which only leaves the role switch at its default.
     */
    public List<RestrictionEntry> build(final Bundle currentAccess,
                                        final CachedMerchant cachedMerchant,
                                        final CachedAuthtoken cachedAuthtoken,
                                        final UserNameAndPassword usernameAndPassword,
                                        final Country country) {
        final ArrayList<RestrictionEntry> restrictions = new ArrayList<RestrictionEntry>();

        // RestrictionEntry first appeared in API 18, so older versions get an empty list.
        if (AndroidVersions.isMinJellyBeanMR2()) {
            fillEntries(currentAccess, restrictions, cachedMerchant, cachedAuthtoken, usernameAndPassword, country);
        }

        return restrictions;
    }

    public String getMerchantUuid(Bundle restrictions) {
        // Bundle.getString returns null when the key is absent, and MerchantPersister then reports
        // no merchant.
        return restrictions.getString("KEY_MERCHANT_UUID");
    }

    public String getMerchantName(final Bundle restrictions) {
        return restrictions.getString("KEY_MERCHANT_NAME");
    }

    public String getMerchantPermalink(final Bundle restrictions) {
        return restrictions.getString("KEY_MERCHANT_PERMALINK");
    }

    public String getPlaceId(final Bundle restrictions) {
        return restrictions.getString("KEY_PLACE_ID");
    }

    public String getPlaceName(final Bundle restrictions) {
        return restrictions.getString("KEY_PLACE_NAME");
    }

    public MerchantFeatures getFeatures(final Bundle restrictions) {
        final String features = restrictions.getString("KEY_FEATURES");

        // A missing or empty string, or JSON that parses to null, falls back to default features
        // that carry only the role.
        if (StringUtils.notNullOrEmpty(features)) {

            final JsonFeaturesWrapper featuresWrapper = GsonFactory.getGson().fromJson(features, JsonFeaturesWrapper.class);

            if (featuresWrapper != null) {
                // The role is read separately from the JSON, so the KEY_REDEMPTION_ONLY flag
                // decides the access level even when features JSON is present.
                return transformer.fromJson(getRole(restrictions), featuresWrapper);
            }
        }
        return new MerchantFeatures(getRole(restrictions));
    }

    private MerchantAccessLevel getRole(final Bundle restrictions) {
        // getBoolean defaults to false, so a bundle without the switch gives FULL_ACCESS.
        // fromRole, by contrast, starts the displayed switch at true.
        return restrictions.getBoolean("KEY_REDEMPTION_ONLY") ? MerchantAccessLevel.REDEMPTION_ONLY : MerchantAccessLevel.FULL_ACCESS;
    }

    public String getUser(final Bundle restrictions) {
        return restrictions.getString("KEY_USERNAME");
    }

    /**
     * RestrictedAccounts reads this value both to build the Account and to create the AuthToken.
     */
    public String getToken(final Bundle restrictions) {
        return restrictions.getString("KEY_TOKEN");
    }

    public String getCountry(final Bundle restrictions) {
        return restrictions.getString("KEY_COUNTRY");
    }

    public String getUserId(final Bundle restrictions) {
        return restrictions.getString("KEY_MERCHANT_USER_ID");
    }

    public String getUserFirstName(final Bundle restrictions) {
        return restrictions.getString("KEY_MERCHANT_USER_FIRST_NAME");
    }

    public String getUserLastName(final Bundle restrictions) {
        return restrictions.getString("KEY_MERCHANT_USER_LAST_NAME");
    }

    public String getFeatureCountry(Bundle restrictions) {
        return restrictions.getString("KEY_MERCHANT_FEATURE_COUNTRY");
    }

    private void fillEntries(final Bundle currentAccess, final List<RestrictionEntry> restrictions,
                             final CachedMerchant cachedMerchant,
                             final CachedAuthtoken cachedAuthtoken,
                             final UserNameAndPassword usernameAndPassword,
                             final Country country) {
        // This order sets the order of entries in the returned list. It is merchant (5), place
        // (2), login (3), features plus an optional role (1 or 2) and user (3), which gives 14 or
        // 15 entries.
        addMerchant(restrictions, cachedMerchant);
        addPlace(restrictions, cachedMerchant);
        addLoginData(restrictions, cachedAuthtoken, usernameAndPassword, country);
        addLevels(currentAccess, restrictions, cachedMerchant);
        addUser(restrictions, cachedMerchant.getMerchantUser());
    }

    private void addLevels(final Bundle currentAccess, final List<RestrictionEntry> restrictions, final CachedMerchant cachedMerchant) {
        restrictions.add(fromFeatures(cachedMerchant));
        // The role switch is added only when the merchant's features are not redemption-only.
        // Otherwise this step adds just the features entry.
        if (!cachedMerchant.getMerchant().getFeatures().isRedemptionOnly()) {
            restrictions.add(fromRole(currentAccess));
        }
    }

    private void addLoginData(final List<RestrictionEntry> restrictions, final CachedAuthtoken cachedAuthtoken, final UserNameAndPassword usernameAndPassword, final Country country) {
        // Only getUser is stored from UserNameAndPassword, and no password is written.
        // RestrictedAccounts reads the username and token back, and the country is read back by
        // its id.
        restrictions.add(fromName(usernameAndPassword));
        restrictions.add(fromCountry(country));
        restrictions.add(fromToken(cachedAuthtoken));
    }

    private void addPlace(final List<RestrictionEntry> restrictions, final CachedMerchant cachedMerchant) {
        restrictions.add(fromPlaceId(cachedMerchant));
        restrictions.add(fromPlaceName(cachedMerchant));
    }

    private void addMerchant(final List<RestrictionEntry> restrictions, final CachedMerchant cachedMerchant) {
        restrictions.add(fromMerchantId(cachedMerchant));
        restrictions.add(fromMerchantUuid(cachedMerchant));
        restrictions.add(fromMerchantName(cachedMerchant));
        restrictions.add(fromMerchantPermalink(cachedMerchant));
        restrictions.add(fromMerchantFeatureCountry(cachedMerchant));
    }

    private void addUser(final List<RestrictionEntry> restrictions, final MerchantUser merchantUser) {
        restrictions.add(fromUserId(merchantUser));
        restrictions.add(fromUserFirstName(merchantUser));
        restrictions.add(fromUserLastName(merchantUser));
    }

    private RestrictionEntry fromUserLastName(final MerchantUser merchantUser) {
        // Stores the id under KEY_MERCHANT_USER_ID, the key that getUserId reads.
        final RestrictionEntry entry = new RestrictionEntry("KEY_MERCHANT_USER_ID", merchantUser.getId());
        entry.setType(TYPE_NULL);
        return entry;
    }

    private RestrictionEntry fromUserFirstName(final MerchantUser merchantUser) {
        final RestrictionEntry entry = new RestrictionEntry("KEY_MERCHANT_USER_FIRST_NAME", merchantUser.getFirstName());
        entry.setType(TYPE_NULL);
        return entry;
    }

    private RestrictionEntry fromUserId(final MerchantUser merchantUser) {
        // Stores the last name under KEY_MERCHANT_USER_LAST_NAME, the key that getUserLastName
        // reads.
        final RestrictionEntry entry = new RestrictionEntry("KEY_MERCHANT_USER_LAST_NAME", merchantUser.getLastName());
        entry.setType(TYPE_NULL);
        return entry;
    }

    @SuppressLint("NewApi")
    private RestrictionEntry fromRole(final Bundle currentAccess) {
        // The entry starts as true, meaning redemption only, so a profile without a stored choice
        // is shown the switch turned on.
        final RestrictionEntry entry = new RestrictionEntry("KEY_REDEMPTION_ONLY", true);
        entry.setType(TYPE_BOOLEAN);
        // This title and description are the only user-visible text among all the entries, because
        // the other entries are TYPE_NULL and have neither.
        entry.setTitle(resources	.getString(R.string.navigation_role_staff));
        entry.setDescription(resources.getString(R.string.settings_staff_switch_description));

        if (currentAccess != null) {
            // Keeps the value already chosen for this profile. A bundle without the key again
            // falls back to true.
            entry.setSelectedState(currentAccess.getBoolean("KEY_REDEMPTION_ONLY", true));
        }

        return entry;
    }

    @SuppressLint("NewApi")
    private RestrictionEntry fromName(final UserNameAndPassword usernameAndPassword) {
        final RestrictionEntry entry = new RestrictionEntry("KEY_USERNAME", usernameAndPassword.getUser());
        entry.setType(TYPE_NULL);
        return entry;
    }

    @SuppressLint("NewApi")
    private RestrictionEntry fromMerchantId(final CachedMerchant cachedMerchant) {
        final RestrictionEntry entry = new RestrictionEntry("KEY_MERCHANT_ID", cachedMerchant.getMerchant().getId());
        entry.setType(TYPE_NULL);
        return entry;
    }

	@SuppressLint("NewApi")
    private RestrictionEntry fromMerchantUuid(final CachedMerchant cachedMerchant) {
        final RestrictionEntry entry = new RestrictionEntry("KEY_MERCHANT_UUID", cachedMerchant.getMerchant().getUuid());
        entry.setType(TYPE_NULL);
        return entry;
    }

    @SuppressLint("NewApi")
    private RestrictionEntry fromMerchantName(final CachedMerchant cachedMerchant) {
        final RestrictionEntry entry = new RestrictionEntry("KEY_MERCHANT_NAME", cachedMerchant.getMerchant().getName());
        entry.setType(TYPE_NULL);
        return entry;
    }

    @SuppressLint("NewApi")
    private RestrictionEntry fromMerchantPermalink(final CachedMerchant cachedMerchant) {
        final RestrictionEntry entry = new RestrictionEntry("KEY_MERCHANT_PERMALINK", cachedMerchant.getMerchant().getPermalink());
        entry.setType(TYPE_NULL);
        return entry;
    }

    @SuppressLint("NewApi")
    private RestrictionEntry fromMerchantFeatureCountry(final CachedMerchant cachedMerchant) {
        final RestrictionEntry entry = new RestrictionEntry("KEY_MERCHANT_FEATURE_COUNTRY", cachedMerchant.getMerchant().getFeatureCountry());
        entry.setType(TYPE_NULL);
        return entry;
    }

    @SuppressLint("NewApi")
    private RestrictionEntry fromPlaceId(final CachedMerchant cachedMerchant) {
        final RestrictionEntry entry = new RestrictionEntry("KEY_PLACE_ID", cachedMerchant.getPlace().getId());
        entry.setType(TYPE_NULL);
        return entry;
    }

    @SuppressLint("NewApi")
    private RestrictionEntry fromPlaceName(final CachedMerchant cachedMerchant) {
        final RestrictionEntry entry = new RestrictionEntry("KEY_PLACE_NAME", cachedMerchant.getPlace().getName());
        entry.setType(TYPE_NULL);
        return entry;
    }

    @SuppressLint("NewApi")
    private RestrictionEntry fromCountry(final Country country) {
        // Stored as the country's id; getCountry reads it back under KEY_COUNTRY and
        // RestrictedCountryConfiguration looks the country up by that id.
        final RestrictionEntry entry = new RestrictionEntry("KEY_COUNTRY", country.getId());
        entry.setType(TYPE_NULL);
        return entry;
    }

    @SuppressLint("NewApi")
    private RestrictionEntry fromToken(final CachedAuthtoken cachedAuthtoken) {
        // Whatever the cached token's getToken returns is stored as it is. makeSureLoggedIn in
        // RestrictedAccounts later rejects a null or empty value.
        final RestrictionEntry entry = new RestrictionEntry("KEY_TOKEN", cachedAuthtoken.getAuthToken().getToken());
        entry.setType(TYPE_NULL);
        return entry;
    }

    @SuppressLint("NewApi")
    private RestrictionEntry fromFeatures(final CachedMerchant cachedMerchant) {
        // Features are serialised with the same Gson instance and transformer that getFeatures
        // uses to parse them, so the JSON shape matches in both directions.
        final String json = GsonFactory.getGson().toJson(transformer.fromModel(cachedMerchant.getMerchant().getFeatures()));
        final RestrictionEntry entry = new RestrictionEntry("KEY_FEATURES", json);
        entry.setType(TYPE_NULL);
        return entry;
    }
}
