/*
 * Injected dialog fragment whose dialog has no title bar, requested in onCreateDialog before any
 * content is set on it.
 */
package com.velronor.merchant.shared.inject.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

public class InjectedTitleLessDialogFragment extends InjectedDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }
}
