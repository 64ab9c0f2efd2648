/*
 * Reacts to runtime permission outcomes for scanning. askToRetry posts a runnable to the main
 * thread that replaces any shown permission dialog with a fresh one carrying the permission token.
 * handleDenieds tracks and toasts camera denials. shouldNeverRetryForPermission shows the same
 * toast when the permission is still missing.
 */
package com.velronor.merchant.redeem;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.velronor.merchant.redeem.by_scan.AskPermissionDialogFragment;
import com.velronor.merchant.shared.tracking.PermissionTracker;
import com.velronor.merchant.shared.ui.Alerts;
import com.velronor.merchant.shared.utils.AndroidVersions;
import com.velronor.merchant.shared.utils.Dispatcher;
import com.velronor.merchant.shared.utils.FragmentTransactionsUtil;
import com.velronor.redemption.R;
import com.karumi.dexter.PermissionToken;

import de.jodamob.android.logging.Log;

import java.util.List;

public class PermissionHandler {

    private final Alerts alerts;
    private final Dispatcher dispatcher;
    private final FragmentTransactionsUtil transactionsUtil;
    private final PermissionTracker tracker;

    public PermissionHandler(Alerts alerts, Dispatcher dispatcher, FragmentTransactionsUtil transactionsUtil,
                             PermissionTracker tracker) {
        this.alerts = alerts;
        this.dispatcher = dispatcher;
        this.transactionsUtil = transactionsUtil;
        this.tracker = tracker;
    }

    /**
     * Does nothing for a null or finishing activity, so no dialog is posted onto a closing screen.
     * The dialog is shown later on the main thread through the dispatcher.
     */
    public void askToRetry(FragmentActivity fragmentActivity, PermissionToken token) {
        if (fragmentActivity != null && !fragmentActivity.isFinishing()) {
            dispatcher.toMain(new PermissionDialogRunnable(fragmentActivity.getSupportFragmentManager(), token));
        }
    }

    /**
     * Each denied name is handled on its own, and an empty list does nothing.
     */
    public void handleDenieds(List<String> denieds) {
        for (String denied : denieds) {
            handleDenied(denied);
        }
    }

    private void handleDenied(String denied) {
        // Only CAMERA is handled, and any other permission is logged with Log.wtf and otherwise
        // ignored.
        if (Manifest.permission.CAMERA.equals(denied)) {
            handleCameraPermission();
        } else {
            Log.wtf("PermissionHandler", "Trying to handle unsupported permission" + denied + " , please add it to PermissionHandler.java ");
        }
    }

    private void handleCameraPermission() {
        tracker.onCameraDenied();
        showCameraPermissionDeniedMessage();
    }

    private void showCameraPermissionDeniedMessage() {
        alerts.showToast(R.string.redemption_scan_camera_no_auth_message);
    }

    /**
     * Returns true, and shows the denied toast, only on Marshmallow or later when the permission
     * is not granted. On older versions it always returns false.
     */
    public boolean shouldNeverRetryForPermission(Activity activity, String permission) {
        if (AndroidVersions.isMinMarshmallow() && !hasPermissionFor(activity, permission)) {
            showCameraPermissionDeniedMessage();
            return true;
        } else {
            return false;
        }
    }

    private boolean hasPermissionFor(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private class PermissionDialogRunnable implements Runnable {

        private final FragmentManager fragmentManager;
        private final PermissionToken token;

        public PermissionDialogRunnable(FragmentManager fragmentManager, PermissionToken token) {
            this.fragmentManager = fragmentManager;
            this.token = token;
        }

        @Override
        public void run() {
            // Running pending transactions first lets findFragmentByTag see a dialog whose add was
            // still queued, so it can be dismissed and only one dialog stays on screen.
            fragmentManager.executePendingTransactions();
            AskPermissionDialogFragment dialog = (AskPermissionDialogFragment) fragmentManager.findFragmentByTag("SCAN_PERMISSION");
            if (dialog != null) {
                dialog.dismiss();
            }
            onAskUserForCamera();
            // Reuses the same "SCAN_PERMISSION" tag, so the next retry finds and dismisses this
            // dialog.
            transactionsUtil.showDialog(fragmentManager, AskPermissionDialogFragment.create(token), "SCAN_PERMISSION");
        }

        private void onAskUserForCamera() {
            tracker.onAskUserForCamera();
        }
    }

}
