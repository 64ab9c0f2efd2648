/*
 * Implements extra binding with Dart for activities and fragments.
 */
package com.velronor.merchant.shared.inject;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.f2prateek.dart.Dart;

public class ExtraBinderWithDart implements ExtraBinder {

    @Override
    public void injectExtras(Activity activity) {
        Dart.inject(activity);
    }

    @Override
    public void injectExtras(Fragment fragment) {
        // Fragments carry no intent, so their extras come from the fragment's arguments bundle.
        Dart.inject(fragment, fragment.getArguments());
    }

}
