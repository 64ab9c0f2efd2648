package com.velronor.merchant.shared.utils;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Allows to hide and show the soft keyboard. Add as needed.
 */
public class SoftKeyboard {
    private final InputMethodManager inputMethodManager;
    public SoftKeyboard(InputMethodManager inputMethodManager) {
        this.inputMethodManager = inputMethodManager;
    }

    /**
     * Looks the view up by id; if the activity has no such view, findViewById gives null and
     * nothing is hidden.
     */
    public void hideKeyboard(Activity activity, int viewId) {
        View viewToHide = activity.findViewById(viewId);
        hideKeyboard(viewToHide);
    }

    public void hideKeyboard(View viewToHide) {
        if(viewToHide != null) {
            // HIDE_NOT_ALWAYS does not close a keyboard opened with SHOW_FORCED. Any view attached
            // to the window works, since the application window token is used.
            inputMethodManager.hideSoftInputFromWindow(viewToHide.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void showKeyboard(View viewToShow) {
        if(viewToShow != null) {
            // SHOW_IMPLICIT is only a request; the system may decline it.
            inputMethodManager.showSoftInput(viewToShow, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void showKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }

        // Targets whichever view holds focus; with no focused view nothing happens.
        View viewToShow = activity.getCurrentFocus();
        showKeyboard(viewToShow);
    }

    public void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }

        View viewToHide = activity.getCurrentFocus();
        hideKeyboard(viewToHide);
    }

    /**
     * Use this method to show the keyboard for an element which has a hidden focus on creation.
     * The keyboard is shown for the current focus after a 500 ms delay.
     */
    public void showKeyboardDelayed(final Activity activity) {
        if (activity != null && activity.getWindow() != null) {
            // Posting to the decor view runs the show on the UI thread after the delay, once focus
            // has settled.
            activity.getWindow().getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    SoftKeyboard.this.showKeyboard(activity);
                }
            }, 500);
        }
    }

}
