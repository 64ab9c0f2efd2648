/*
 * Removes a user's stored credential by starting a RemoveFromCloudConnector for a Credential built
 * from the user id alone.
 */
package com.velronor.merchant.auth.cloud;

import android.app.Activity;

import com.google.android.gms.auth.api.credentials.Credential;
import com.velronor.merchant.shared.utils.StringUtils;

import de.greenrobot.event.EventBus;

public class CloudAccountImpl implements CloudAccount {

    public CloudAccountImpl() {
    }

    @Override
    public void remove(Activity activity, String user) {
        // A null or empty user starts no connection at all.
        if (StringUtils.notNullOrEmpty(user)) {
            // The connector connects in its own constructor, so no reference needs to be kept
            // here.
            new RemoveFromCloudConnector(activity, new Credential.Builder(user).build());
        }
    }

    /**
     * Turns each loaded credential pair into a CloudCredentials event posted on the given
     * EventBus.
     */
    private static class MyCredentialLoader implements CredentialLoader {

        private EventBus eventBus;

        MyCredentialLoader(EventBus eventBus) {
            this.eventBus = eventBus;
        }

        @Override
        public void onLoaded(String user, String password) {
            eventBus.post(new CloudCredentials(user, password));
        }
    }
}
