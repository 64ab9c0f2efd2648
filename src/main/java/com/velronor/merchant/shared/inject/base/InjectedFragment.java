/*
 * Fragment base that injects in two steps: extras in onCreate, before a view exists, and
 * everything else against the view in onViewCreated using the scope name from getScope. The
 * returned Unbinder is released in onDestroyView, and onAfterInjection runs after
 * super.onViewCreated, so subclasses see populated fields.
 */
package com.velronor.merchant.shared.inject.base;

import android.os.Bundle;
import android.view.View;

import com.velronor.merchant.shared.inject.Dependencies;
import com.velronor.merchant.shared.inject.Unbinder;

import de.jodamob.android.autolayout.AutoLayoutFragment;

public abstract class InjectedFragment extends AutoLayoutFragment {

    protected Unbinder unbinder = Unbinder.NO_UNBINDER;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unBind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        unbinder = injectButExtras(view);
        super.onViewCreated(view, savedInstanceState);
        onAfterInjection(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectExtras();
    }

    protected void injectExtras() {
        Dependencies.injectExtras(this);
    }

    protected Unbinder injectButExtras(View view) {
        return Dependencies.injectButExtras(this, view, getScope());
    }

    /**
     * Subclasses override to inject from another named scope.
     */
    protected String getScope() {
        return "DEFAULT_SCOPE";
    }

    protected void onAfterInjection(Bundle savedInstanceState) {
    }
}
