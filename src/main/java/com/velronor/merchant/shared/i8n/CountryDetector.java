/*
 * Works out a lowercase country code for the user, trying the SIM country, then the network
 * country, then the device locale. Telephony results are remapped before the locale fallback: gb
 * becomes uk, and ca becomes ca_fr when the device language is French. Any exception along the way
 * is logged and the answer becomes an empty string, as it does when there is no telephony service.
 */
package com.velronor.merchant.shared.i8n;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.velronor.merchant.shared.utils.StringUtils;

import de.jodamob.android.logging.Log;

import javax.inject.Inject;

public class CountryDetector {
    private final Context context;

    @Inject
    public CountryDetector(final Context context) {
        this.context = context;
    }

    public String getUserCountry() {
        try {
            final TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return manager != null ?
                    getByIso(asIsoCode(manager)) :
                    "";
        } catch (final Exception e) {
            Log.e("", e);
        }
        return "";
    }

    private String getByIso(final String iso) {
        // The locale fallback applies only when telephony gave nothing, and its value skips the gb
        // and ca remapping, so a locale country of GB yields gb.
        return StringUtils.notNullOrEmpty(iso) ? iso : getByLocale();
    }

    private String asIsoCode(TelephonyManager manager) {
        return mergeToUserDefaults(getByTelephoneManager(manager));
    }

    private String mergeToUserDefaults(final String iso) {
        if (isCanada(iso)) {
            if (isFrench()) {
                return "ca_fr";
            } else {
                return iso;
            }
        } else if (isUnitedKingdom(iso)) {
            return "uk";
        }
        return iso;
    }

    private boolean isFrench() {
        return "fr".equalsIgnoreCase(context.getResources().getConfiguration().locale.getLanguage());
    }

    private boolean isCanada(final String iso) {
        return "ca".equals(iso);
    }

    private boolean isUnitedKingdom(final String iso) {
        return "gb".equals(iso);
    }

    private String getByLocale() {
        return context.getResources().getConfiguration().locale.getCountry().toLowerCase();
    }

    private String getByTelephoneManager(final TelephonyManager manager) {
        final String byCountryIsoCore = getBySimCountry(manager);
        if (StringUtils.notNullOrEmpty(byCountryIsoCore)) {
            return byCountryIsoCore;
        } else {
            return getByNetworkCountryForCDMA(manager);
        }
    }

    private String getByNetworkCountryForCDMA(TelephonyManager manager) {
        // The network country is read only for non-CDMA phones; on CDMA this returns an empty
        // string.
        if (manager.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
            final String countryCode = manager.getNetworkCountryIso();
            if (countryCode != null && countryCode.length() == 2) {
                return countryCode.toLowerCase();
            }
        }
        return "";
    }

    private String getBySimCountry(final TelephonyManager manager) {
        final String countryCode = manager.getSimCountryIso();
        // Only two-letter codes are accepted and lowercased, e.g. "GB" becomes "gb"; null or any
        // other length gives an empty string.
        if (countryCode != null && countryCode.length() == 2) {
            return countryCode.toLowerCase();
        }
        return "";
    }
}
