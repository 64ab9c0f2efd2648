/*
 * AsyncTask that calls helper.startEmailActivity with activity and intent on a background thread,
 * once all three fields are set.
 */
package com.velronor.merchant.shared.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

class StartEmailTask extends AsyncTask<Void, Void, Void> {

    SupportMailHelper helper;

    Activity activity;

    Intent intent;

    @Override
    protected Void doInBackground(Void... params) {
        helper.startEmailActivity(activity, intent);
        return null;
    }
}
