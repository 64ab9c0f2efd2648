/*
 * Opens a tweet composer for some text. tweet builds a web intent URL carrying the encoded text,
 * joined with a fixed mention and a hashtag localized to the configured country. If an installed
 * package starting with com.twitter resolves the intent, the intent is pointed at it. The intent
 * starts as a new task, and a general error toast is shown if starting fails.
 */
package com.velronor.merchant.shared.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.velronor.merchant.settings.CountryConfiguration;
import com.velronor.merchant.shared.i8n.ForeignResources;
import com.velronor.merchant.shared.ui.Alerts;
import com.velronor.redemption.R;

import de.jodamob.android.logging.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;

public class ShareToTwitter {

    private final Context context;
    private final Alerts alerts;
    private final ForeignResources foreignResources;
    private final CountryConfiguration configuration;

    public ShareToTwitter(Context context, Alerts alerts, ForeignResources foreignResources, CountryConfiguration configuration) {
        this.context = context;
        this.alerts = alerts;
        this.foreignResources = foreignResources;
        this.configuration = configuration;
    }

    public void tweet(String customText) {
        Intent intent = buildIntent(customText);
        boolean success = start(intent);
        if (!success) {
            alerts.showToast(R.string.general_error_general_error);
        }
    }

    protected boolean start(Intent intent) {
        // The new-task flag lets the held Context start the activity even when it is not an
        // activity. Any failure is logged and reported as false, so tweet can show the toast.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            Log.wtf("no web?", e);
            return false;
        }
    }

    private Intent buildIntent(String customText) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(buildTweetUrl(customText)));
        return narrowDownToOfficialAppIfInstalled(intent);
    }

    private String buildTweetUrl(String customText) {
        return "https://twitter.com/intent/tweet?text=" + urlEncode(shortenText(customText));
    }

    private String shortenText(String customText) {
        // Passes the suffix text, the caller's text, an ellipsis and the limit 140 to
        // StringConcatenator.addQuoted.
        return StringConcatenator.addQuoted(" @Groupon #" + getHappyString(), customText, "...", 140);
    }

    private String getHappyString() {
        // The hashtag uses the configured country's default locale, not the device locale.
        Locale locale = getCountryAsLocale();
        return foreignResources.getString(locale, R.string.dashboard_survey_happyCustomer);
    }

    private Locale getCountryAsLocale() {
        // The country's default-locale string is passed as the Locale language argument.
        return new Locale(configuration.getCountry().getDefaultLocale());
    }

    private Intent narrowDownToOfficialAppIfInstalled(Intent intent) {
        List<ResolveInfo> matches = context.getPackageManager().queryIntentActivities(intent, 0);

        for (ResolveInfo info : matches) {
            // The first match whose lowercased package name starts with com.twitter wins. With no
            // match the intent stays open, so any browser can handle the URL.
            if (info.activityInfo.packageName.toLowerCase().startsWith("com.twitter")) {
                intent.setPackage(info.activityInfo.packageName);
                break;
            }
        }
        return intent;
    }

    private static String urlEncode(String string) {
        try {
            // URLEncoder applies form encoding, so spaces become + and reserved characters become
            // %XX escapes.
            return URLEncoder.encode(string, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.wtf("", "UTF-8 should always be supported", e);
            throw new RuntimeException("URLEncoder.encode() failed for " + string, e);
        }
    }
}
