/*
 * Binds intent or argument extras into fields of an activity or fragment.
 */
package com.velronor.merchant.shared.inject;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public interface ExtraBinder {

    void injectExtras(Activity activity);

    void injectExtras(Fragment fragment);

}
