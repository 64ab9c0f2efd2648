/*
 * Keeps redemption-screen choices in persistent storage: auto-redeem mode, whether its warning was
 * shown, the last input method and camera, a postponed-message flag and the last message check
 * time. No value is held in this class; every getter reads storage, so a set is seen by the next
 * get.
 */
package com.velronor.merchant.settings;

import com.velronor.merchant.shared.utils.Persistance;
import com.velronor.redemption.R;

import java.util.Date;

import javax.inject.Singleton;

@Singleton
public class FeatureUsageConfiguration {

    private final Persistance persistance;
    private final CountryConfiguration countryConfiguration;

    public FeatureUsageConfiguration(Persistance persistance, CountryConfiguration countryConfiguration) {
        this.persistance = persistance;
        this.countryConfiguration = countryConfiguration;
    }

    public boolean getAutoRedeemMode() {
        // Auto-redeem reads as false for any country whose isUSRegion is false, whatever is
        // stored; in a US-region country with nothing stored it defaults to true. Each call also
        // goes through getCountry, which may notify the analytics tracker.
        if (!countryConfiguration.getCountry().isUSRegion()) {
            return false;
        }
        return persistance.getBoolean(R.string.pref_redeem_auto, true);
    }

    public void setAutoRedeem(boolean autoRedeemMode) {
        persistance.set(R.string.pref_redeem_auto, autoRedeemMode);
    }

    public boolean hasShownAutoRedeemWarning() {
        return persistance.getBoolean(R.string.pref_redeem_auto_shown);
    }

    public void setHasShownAutoRedeemWarning(boolean hasShown) {
        persistance.set(R.string.pref_redeem_auto_shown, hasShown);
    }

    public void setLastRedemption(boolean lastShownScanner) {
        // Stored inverted: the preference records whether the last redemption was by code, so
        // setLastRedemption(true) stores false and hasLastShownScanner then returns true.
        persistance.set(R.string.pref_last_redemption_was_code, !lastShownScanner);
    }

    public boolean hasLastShownScanner() {
        return !persistance.getBoolean(R.string.pref_last_redemption_was_code);
    }

    public boolean hasLastShownBackCamera() {
        // Defaults to true, so the back camera is assumed until a choice is stored.
        return persistance.getBoolean(R.string.pref_last_redemption_with_back_camera, true);
    }

    public void setLastRedemptionCamera(boolean backCamera) {
        persistance.set(R.string.pref_last_redemption_with_back_camera, backCamera);
    }

    public boolean wasMessagePostponed() {
        return persistance.getBoolean(R.string.pref_last_message_delayed);
    }

    public void setMessagePostponed() {
        persistance.set(R.string.pref_last_message_delayed, true);
    }

    public void resetMessagePostpone() {
        persistance.set(R.string.pref_last_message_delayed, false);
    }

    public void setLastMessageCheckDate(Date date) {
        // Stored as epoch milliseconds from Date.getTime.
        persistance.set(R.string.pref_last_message_check_timestamp, date.getTime());
    }

    public Date getLastMessageCheckDate() {
        return getLastCheckDate(R.string.pref_last_message_check_timestamp);
    }

    private Date getLastCheckDate(int prefId) {
        long timestamp = persistance.getLong(prefId);
        // A stored value of zero or below comes back as new Date(0), the epoch; for example -5
        // reads back as 0 and 1000 as one second past the epoch.
        return timestamp <= 0 ? new Date(0) : new Date(timestamp);
    }

}
