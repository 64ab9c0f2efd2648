/*
 * Shows or hides a small indeterminate progress indicator for an activity. It uses either the
 * window's action-bar progress or a view with id android.R.id.progress. The public showProgress
 * and hideProgress both ask supportsActionbarProgress, then route either to
 * setProgressBarIndeterminateVisibility or to that view's visibility. No state is kept, and the
 * private constructor prevents instances.
 */
package com.velronor.merchant.shared.ui;

import android.app.Activity;
import android.view.View;

import com.velronor.merchant.shared.utils.AndroidVersions;

/**
 *
 * Utility class that is used for wrapping the opposing handling of current ActionBar
 * implementations as well as the old native ActionBar.
 *
 */
public final class SmallProgressbarUtil {

    public static void showProgress(Activity activity) {

        if(supportsActionbarProgress()) {

            showActionbarProgress(activity);
        } else {

            // The layout must hold a view with id android.R.id.progress; if findViewById returns
            // null, showViewProgress does nothing.
            showViewProgress(activity.findViewById(android.R.id.progress));
        }
    }

    public static void hideProgress(Activity activity) {

        if(supportsActionbarProgress()) {

            hideActionbarProgress(activity);
        } else {

            hideViewProgress(activity.findViewById(android.R.id.progress));
        }
    }

    private static void hideActionbarProgress(Activity activity) {

        showOrHideActionBarProgress(activity, false);
    }

    private static void showActionbarProgress(Activity activity) {

        showOrHideActionBarProgress(activity, true);
    }

    private static void showOrHideActionBarProgress(Activity activity, boolean show) {

        activity.setProgressBarIndeterminateVisibility(show);
    }

    private static void showViewProgress(View progress) {

        if (progress != null){
            progress.setVisibility(View.VISIBLE);
        }

    }

    private static void hideViewProgress(View progress) {

        if (progress != null){
            // GONE rather than INVISIBLE, so the hidden indicator takes no layout space.
            progress.setVisibility(View.GONE);
        }
    }

    private static boolean supportsActionbarProgress() {

        // Inverted check: action-bar progress is used only when the device is not at least
        // Lollipop; from Lollipop on, the view path is taken.
        return !AndroidVersions.isMinLollipop();
    }

    private SmallProgressbarUtil() {
    }
}
