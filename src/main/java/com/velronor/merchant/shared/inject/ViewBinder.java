/*
 * Binds view fields from a view or activity into a target and returns an Unbinder to release them.
 */
package com.velronor.merchant.shared.inject;

import android.app.Activity;
import android.view.View;

public interface ViewBinder {

    Unbinder injectViewWithUnbinder(Object target, View view);

    Unbinder injectViewWithUnbinder(Activity activity);

    Unbinder injectViewWithUnbinder(View view);

}
