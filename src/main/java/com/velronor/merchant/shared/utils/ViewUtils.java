package com.velronor.merchant.shared.utils;

import android.view.View;

/**
 * Shows, hides and removes views. Every method accepts null views and skips them.
 */
public final class ViewUtils {

    private ViewUtils() {
        // hide constructor
    }

    public static void showView(View view) {
        setVisibility(view, View.VISIBLE);
    }

    /**
     * Hidden views keep their space in the layout.
     */
    public static void hideView(View view) {
        setVisibility(view, View.INVISIBLE);
    }

    /**
     * Removed views take no space in the layout.
     */
    public static void removeView(View view) {
        setVisibility(view, View.GONE);
    }

    public static void showViews(View... views) {
        for (View view : views) {
            showView(view);
        }
    }

    public static void removeViews(View... views) {
        for (View view : views) {
            removeView(view);
        }
    }

    public static void showOrRemove(boolean show, View view) {
        if (show) {
            showView(view);
        } else {
            removeView(view);
        }
    }

    public static void showOrHide(boolean show, View view) {
        if (show) {
            showView(view);
        } else {
            hideView(view);
        }
    }

    private static void setVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }
}
