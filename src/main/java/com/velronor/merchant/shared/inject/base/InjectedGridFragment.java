/*
 * Grid fragment base that injects dependencies against the view the superclass creates, then calls
 * onAfterInjection with the saved state, and releases the bindings in onDestroyView.
 */
package com.velronor.merchant.shared.inject.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velronor.merchant.shared.inject.Dependencies;
import com.velronor.merchant.shared.inject.Unbinder;
import com.velronor.merchant.shared.ui.AutoLayoutGridViewFragment;

public abstract class InjectedGridFragment extends AutoLayoutGridViewFragment {

    /**
     * No-op Unbinder until onCreateView replaces it, so onDestroyView always has one to call.
     */
    protected Unbinder unbinder = Unbinder.NO_UNBINDER;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unBind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = inject(view);
        onAfterInjection(savedInstanceState);
        return view;
    }

    /**
     * Overridable so subclasses can change how injection is done.
     */
    protected Unbinder inject(View view) {
        return Dependencies.inject(this, view);
    }

    protected void onAfterInjection(Bundle savedInstanceState) {
    }
}
