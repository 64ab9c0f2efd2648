/*
 * Holds the collaborators for support mail and opens a mail app for a prepared intent.
 * StartEmailTask calls startEmailActivity from its background work, passing the activity and
 * intent it was given.
 */
package com.velronor.merchant.shared.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;

import com.velronor.merchant.auth.AndroidAccounts;
import com.velronor.merchant.settings.AppConfiguration;
import com.velronor.merchant.settings.MerchantConfiguration;
import com.velronor.redemption.R;

public class SupportMailHelper {

    private final MailIntentsBuilder builder;
    private final DeviceInfo platform;
    private final Resources resources;
    private final MerchantConfiguration merchantConfiguration;
    private final AppConfiguration appConfiguration;
    private final AndroidAccounts accounts;

    public SupportMailHelper(MailIntentsBuilder builder, DeviceInfo platform, Resources resources,
                             MerchantConfiguration merchantConfiguration, AppConfiguration appConfiguration, AndroidAccounts accounts) {
        this.builder = builder;
        this.platform = platform;
        this.resources = resources;
        this.merchantConfiguration = merchantConfiguration;
        this.appConfiguration = appConfiguration;
        this.accounts = accounts;

    }

    /**
     * Wraps the intent in a system chooser titled by a string resource, so the user picks which
     * app handles it. The method is package-private for use within this package.
     */
    final void startEmailActivity(Activity activity, Intent emailIntent) {
        activity.startActivity(Intent.createChooser(emailIntent,
                this.resources.getString(R.string.settings_settings_support_chooser_message)));
    }

}
