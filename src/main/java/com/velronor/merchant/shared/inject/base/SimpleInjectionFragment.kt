/*
 * Fragment base that injects dependencies from the default scope once its view exists and releases
 * them when the view is destroyed. After injecting it calls onAfterInjection, where subclasses can
 * use injected members together with the saved state.
 */
package com.velronor.merchant.shared.inject.base

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.velronor.merchant.shared.inject.Dependencies
import com.velronor.merchant.shared.inject.Unbinder

abstract class SimpleInjectionFragment : Fragment() {
    private var unbinder = Unbinder.NO_UNBINDER
    override fun onDestroyView() {
        super.onDestroyView()
        unbinder.unBind()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection comes before super and the hook, so both already see injected members.
        unbinder = Dependencies.injectButExtras(this, view, "DEFAULT_SCOPE")
        super.onViewCreated(view, savedInstanceState)
        onAfterInjection(savedInstanceState)
    }

    protected open fun onAfterInjection(savedInstanceState: Bundle?) {
    }
}
