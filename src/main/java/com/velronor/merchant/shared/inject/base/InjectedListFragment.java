/*
 * List fragment base that injects dependencies against the view built by the superclass, runs the
 * onAfterInjection hook, and releases the returned bindings in onDestroyView.
 */
package com.velronor.merchant.shared.inject.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velronor.merchant.shared.inject.Dependencies;
import com.velronor.merchant.shared.inject.Unbinder;

import de.jodamob.android.autolayout.AutoLayoutListFragment;

public class InjectedListFragment extends AutoLayoutListFragment {

    /**
     * Starts as the no-op Unbinder so onDestroyView has something to call before any injection.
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
        unbinder = Dependencies.inject(this, view);
        onAfterInjection();
        return view;
    }

    protected void onAfterInjection() {
    }

}
