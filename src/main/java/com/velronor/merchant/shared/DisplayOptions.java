/*
 * Answers UI visibility questions for the merchant app by combining the merchant's feature flags,
 * staff mode, profile restrictions and the configured country. Most role-based answers go through
 * isAdmin, which turns false as soon as the merchant is redemption-only, staff mode is on or the
 * profile is restricted. Country answers go through isUs or FeaturesManager. Nothing is cached:
 * every call reads the injected objects again, so answers follow any later change to them.
 */
package com.velronor.merchant.shared;

import android.app.Activity;

import com.velronor.merchant.auth.Login;
import com.velronor.merchant.auth.ProfileRestrictions;
import com.velronor.merchant.feedback.FeedbackReplyActivity;
import com.velronor.merchant.mlsnotifications.LandingScreenActivity;
import com.velronor.merchant.navigation.StaffMode;
import com.velronor.merchant.redeem.phone.RedeemDirectlyActivity;
import com.velronor.merchant.redeem.phone.ValidationActivity;
import com.velronor.merchant.redeem.tablet.RedemptionSearchResultsActivity;
import com.velronor.merchant.redeem.tablet.RedemptionTabletActivity;
import com.velronor.merchant.settings.CountryConfiguration;
import com.velronor.merchant.settings.MerchantConfiguration;
import com.velronor.merchant.shared.FeaturesManager.Feature;
import com.velronor.merchant.shared.features.FeatureFlagProvider;
import com.velronor.merchant.shared.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import static com.velronor.merchant.shared.FeaturesManager.Feature.DEAL_CAP;

@SuppressWarnings("ConstantConditions")
public class DisplayOptions {
    /**
     * Holds Class.toString() forms, "class " plus the full name, so isRedemptionFlow matches these
     * exact classes only; a subclass of one of them is not treated as redemption flow, unlike the
     * instanceof checks below.
     */
    private final List<String> redemptionFlowActivities = new ArrayList<>(Arrays.asList(ValidationActivity.class.toString(), RedemptionTabletActivity.class.toString(), RedeemDirectlyActivity.class.toString(), RedemptionSearchResultsActivity.class.toString()));

    private final MerchantConfiguration merchantConfiguration;
    private final StaffMode staffMode;
    private final ProfileRestrictions restrictions;
    private final CountryConfiguration countryConfiguration;
    private final FeatureFlagProvider featureFlagProvider;

    @Inject
    public DisplayOptions(final MerchantConfiguration merchantConfiguration, final StaffMode staffMode, final ProfileRestrictions restrictions, final CountryConfiguration countryConfiguration, final FeatureFlagProvider featureFlagProvider) {
        this.merchantConfiguration = merchantConfiguration;
        this.staffMode = staffMode;
        this.restrictions = restrictions;
        this.countryConfiguration = countryConfiguration;
        this.featureFlagProvider = featureFlagProvider;
    }

    public boolean canRedeemByName() {
        // True when the merchant has either redeem-by-name or bookings enabled; bookings alone is
        // enough.
        return merchantConfiguration.getMerchant().getFeatures().hasRedeemByName() || merchantConfiguration.getMerchant().getFeatures().hasBookings();
    }

    public boolean showStaffMode() {
        // Staff mode is offered unless either of these two merchant feature flags is set.
        return !(merchantConfiguration.getMerchant().getFeatures().isGPlusOnly() || merchantConfiguration.getMerchant().getFeatures().isRedemptionOnly());
    }

    public boolean isStaffMode() {
        return staffMode.isStaffMode();
    }

    public boolean isRedemptionOnly() {
        return merchantConfiguration.getMerchant().getFeatures().isRedemptionOnly();
    }

    public boolean shouldShowDealCap() {
        // All three must hold: admin role, DEAL_CAP supported for the configured country, and a
        // last logged-in user that Login does not class as internal; the user string passes
        // through asNonNull before that check.
        return isAdmin() && isFeatureSupported(DEAL_CAP) && !Login.isInternalUser(StringUtils.asNonNull(merchantConfiguration.getLastUserLoggedIn()));
    }

    public boolean shouldShowUnpause() {
        return isUs() && isAdmin();
    }

    public boolean isAdmin() {
        // Example: an unrestricted, non-redemption-only merchant with staff mode off is admin;
        // switching staff mode on alone makes this false.
        return !(isRedemptionOnly() || isStaffMode() || restrictions.isRestricted());
    }

    public boolean isFeatureSupported(Feature feature) {
        return FeaturesManager.hasSupport(countryConfiguration, feature);
    }

    public boolean showQuickRedeemMode() {
        return isUs();
    }

    private boolean isUs() {
        // Region test delegated to the country object; showQuickRedeemMode and the voucher-code
        // check both return exactly this value.
        return countryConfiguration.getCountry().isUSRegion();
    }

    public boolean shouldObfuscateVoucherCode() {
        return isUs();
    }

    public boolean shouldShowMls(Activity activity) {
        // Role is checked first, then the three screen checks exclude the redemption flow,
        // feedback reply and landing screens, so MLS shows only for admins on other screens.
        return isAdmin() && !isRedemptionFlow(activity) && !isFeedbackReply(activity) && !isLandingScreen(activity);
    }

    private static boolean isLandingScreen(Activity activity) {
        return activity instanceof LandingScreenActivity;
    }

    private boolean isRedemptionFlow(Activity activity) {
        return redemptionFlowActivities.contains(activity.getClass().toString());
    }

    private boolean isFeedbackReply(Activity activity) {
        return activity instanceof FeedbackReplyActivity;
    }

    public boolean isGrouponPlusMerchant() {
        return merchantConfiguration.getMerchant().getFeatures().isGPlusMerchant();
    }

    public boolean isGroupon2Merchant() { return merchantConfiguration.getMerchant().getFeatures().isG2Merchant(); }

    public boolean canUseSmartlock() {
        return true;
    }

}
