/*
 * CloudAccount whose remove ignores its arguments and does nothing.
 */
package com.velronor.merchant.auth.cloud;

import android.app.Activity;

public class CloudAccountNone implements CloudAccount {

    @Override
    public void remove(Activity activity, String username) {
    }
}
