/*
 * Dialog fragment base that, after the superclass builds the view, injects dependencies against
 * that view, then runs the onAfterInjection hook, and releases the bindings in onDestroyView.
 */
package com.velronor.merchant.shared.inject.base;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velronor.merchant.shared.inject.Dependencies;
import com.velronor.merchant.shared.inject.Unbinder;

import de.jodamob.android.autolayout.AutoLayoutDialogFragment;

public class InjectedDialogFragment extends AutoLayoutDialogFragment {
    /**
     * Starts as the no-op Unbinder, so onDestroyView has something to call even if inject never
     * ran; inject replaces it with the real one.
     */
    protected Unbinder unbinder = Unbinder.NO_UNBINDER;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unBind();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        inject(view);
        onAfterInjection();
        return view;
    }

    protected void inject(View view) {
        unbinder = Dependencies.inject(this, view);
    }

    protected void onAfterInjection() {
    }
}
