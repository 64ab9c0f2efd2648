/*
 * Shows toasts, snackbars and dialog builders for the app. Toasts go through the private
 * length-taking overloads into the static helpers, always using the Context given at construction.
 * Snackbars are built by makeSnackbar, which styles the message text, and showSnackbar then adds
 * an action and a timed dismissal. Dialog builders come from createDialog, which the two nested
 * subclasses override to apply a theme.
 */
package com.velronor.merchant.shared.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.qualaroo.R;

public class Alerts implements ToastProvider {
    /**
     * Kept for the object's whole life and used for every toast, so toasts do not depend on any
     * activity being alive.
     */
    private final Context applicationContext;

    public Alerts(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    @Override
    public void showToast(CharSequence text) {
        // The public toast methods differ only in length: showToast uses LENGTH_LONG and
        // showShortToast uses LENGTH_SHORT.
        showToast(text, Toast.LENGTH_LONG);
    }

    @Override
    public void showToast(int textId) {
        showToast(textId, Toast.LENGTH_LONG);
    }

    public void showShortToast(CharSequence text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    public void showShortToast(int textId) {
        showToast(textId, Toast.LENGTH_SHORT);
    }

    /**
     * Here duration is a delay in milliseconds, not a Snackbar length constant. For example, 4000
     * dismisses the snackbar about four seconds after this call.
     */
    public void showSnackbar(View view, int message, int actionText, int duration, Runnable action) {
        Snackbar alert = makeSnackbar(view, message);

        // The snackbar is made indefinite so that it closes only through the delayed
        // SnackbarDismisser below, not through its own timeout.
        alert.setDuration(Snackbar.LENGTH_INDEFINITE);

        alert.setAction(actionText, new SnackbarAction(action));

        // The dismissal is posted on the anchor view, so it runs on that view's message queue.
        view.postDelayed(new SnackbarDismisser(alert), duration);

        TextView actionView = (TextView) alert.getView().findViewById(R.id.snackbar_action);
        // Clearing the action view's background happens only in this resource-id overload; the
        // String overload leaves it as the library draws it.
        actionView.setBackground(null);

        alert.show();
    }

    public void showSnackbar(View view, String message, String actionText, int duration, Runnable action) {
        Snackbar alert = makeSnackbar(view, message);

        alert.setDuration(Snackbar.LENGTH_INDEFINITE);

        alert.setAction(actionText, new SnackbarAction(action));

        view.postDelayed(new SnackbarDismisser(alert), duration);

        alert.show();
    }

    /**
     * The base version uses the default dialog theme. The nested subclasses return a builder with
     * AlertDialogTheme instead.
     */
    public AlertDialog.Builder createDialog(Context context) {
        return new AlertDialog.Builder(context);
    }

    private void showToast(int textId, int toastLength) {
        showToast(applicationContext, textId, toastLength);
    }

    private void showToast(CharSequence text, int toastLength) {
        showToast(applicationContext, text, toastLength);
    }

    /**
     * Created with LENGTH_LONG. showSnackbar later replaces this duration, but a caller showing
     * the result directly keeps it.
     */
    public Snackbar makeSnackbar(View view, int message) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        TextView messageView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);

        // If the snackbar layout has no view with this id, styling is skipped and the snackbar is
        // returned unstyled.
        if (messageView != null) {
            messageView.setTextColor(Color.WHITE);
            // Allows a long message to wrap to up to five lines of white text.
            messageView.setMaxLines(5);
        }

        return snackbar;
    }

    private Snackbar makeSnackbar(View view, String message) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        TextView messageView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);

        if (messageView != null) {
            messageView.setTextColor(Color.WHITE);
            messageView.setMaxLines(5);
        }

        return snackbar;
    }

    /**
     * Adapts a Runnable to the click listener the snackbar action needs. The Runnable is called on
     * every click.
     */
    private static class SnackbarAction implements View.OnClickListener {
        private final Runnable action;

        public SnackbarAction(Runnable action) {
            this.action = action;
        }

        @Override
        public void onClick(View v) {
            action.run();
        }
    }

    /**
     * Posted with a delay by showSnackbar; when it runs it dismisses the snackbar it was given.
     */
    private static class SnackbarDismisser implements Runnable {
        private final Snackbar alert;

        public SnackbarDismisser(Snackbar alert) {
            this.alert = alert;
        }

        @Override
        public void run() {
            alert.dismiss();
        }
    }

    // ======== DEPRECATED METHODS ======== //
    @Deprecated
    private static void showToast(Context context, int textId, int toastLength) {
        // Only the instance methods call this, always with the stored context.
        Toast toast = Toast.makeText(context, textId, toastLength);
        toast.show();
    }

    @Deprecated
    private static void showToast(Context context, CharSequence text, int toastLength) {
        Toast toast = Toast.makeText(context, text, toastLength);
        toast.show();
    }

    /**
     * Used for phones; it changes only the dialog theme and reuses all other Alerts behaviour.
     */
    public static class AndroidDialogBuilderPhone extends Alerts {
        public AndroidDialogBuilderPhone(Context applicationContext) {
            super(applicationContext);
        }

        @Override
        public AlertDialog.Builder createDialog(Context context) {
            return new AlertDialog.Builder(context, com.velronor.redemption.R.style.AlertDialogTheme);
        }
    }

    /**
     * Used for tablets; its createDialog returns the same themed builder as the phone variant.
     */
    public static class AndroidDialogBuilderTablet extends Alerts {
        public AndroidDialogBuilderTablet(Context applicationContext) {
            super(applicationContext);
        }

        @Override
        public AlertDialog.Builder createDialog(Context context) {
            return new AlertDialog.Builder(context, com.velronor.redemption.R.style.AlertDialogTheme);
        }
    }
}
