/*
 * Shows a dialog saying the camera cannot be used without permission, and lets the user drop or
 * resume a pending Dexter permission request. create keeps the request's token in a plain field
 * rather than in the arguments, so a fragment rebuilt by the system has a null token.
 * onCreateDialog injects dependencies first and then builds the dialog through alerts. The
 * negative button and onCancel cancel the request. The positive button uses RetryAction, which
 * records the retry with the tracker and continues the request. Every path that uses the token
 * checks it for null first.
 */
package com.velronor.merchant.redeem.by_scan;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.velronor.merchant.shared.inject.Dependencies;
import com.velronor.merchant.shared.tracking.PermissionTracker;
import com.velronor.merchant.shared.ui.Alerts;
import com.velronor.redemption.R;
import com.karumi.dexter.PermissionToken;

import javax.inject.Inject;

import de.jodamob.android.logging.Log;

public class AskPermissionDialogFragment extends DialogFragment {

    @Inject
    Alerts alerts;
    @Inject
    PermissionTracker tracker;

    @Nullable
    PermissionToken token;

    public static AskPermissionDialogFragment create(@NonNull PermissionToken token) {
        AskPermissionDialogFragment fragment = new AskPermissionDialogFragment();
        fragment.token = token;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Injection has to run before the next line, because alerts is only set by it.
        Dependencies.injectButViews(this);
        return alerts.createDialog(getActivity())
                .setMessage(R.string.redemption_scan_camera_no_auth_message)
                .setNegativeButton(R.string.general_general_dismiss, (dialog, which) -> {
                    if (token != null) {
                        token.cancelPermissionRequest();
                    }
                })
                .setPositiveButton(R.string.error_request_fail_retry_action, new RetryAction())
                .create();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Closing with back or by tapping outside also cancels the pending permission request.
        if (token != null) {
            token.cancelPermissionRequest();
        }
    }

    private class RetryAction implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The dialog is dismissed first, so it closes even when the token is null or
            // continuing the request fails.
            dialog.dismiss();
            if (token != null) {
                retry(token);
            }
        }

        private void retry(PermissionToken token) {
            // The retry is recorded before continuing, so it is counted even if continuing throws.
            tracker.onCameraRetry();

            // Any exception from continuing the request is logged instead of rethrown, so a failed
            // retry only leaves the dialog closed.
            try {
                token.continuePermissionRequest();
            } catch (Exception e) {
                Log.wtf(e);
            }
        }
    }
}
