/*
 * Fragment base whose injection hook hands itself and its view to Dependencies.injectWithSettings
 * and returns the Unbinder that call gives back.
 */
package com.velronor.merchant.settings;

import android.view.View;

import com.velronor.merchant.shared.inject.Dependencies;
import com.velronor.merchant.shared.inject.Unbinder;
import com.velronor.merchant.shared.inject.base.InjectedFragment;

public class InjectedSettingsFragment extends InjectedFragment {

    @Override
    protected Unbinder injectButExtras(View view) {
        return Dependencies.injectWithSettings(this, view);
    }

}
