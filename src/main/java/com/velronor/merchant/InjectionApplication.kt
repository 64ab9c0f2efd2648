package com.velronor.merchant

import com.velronor.merchant.shared.inject.Dependencies
import com.velronor.merchant.shared.inject.ExtraBinderWithDart
import com.velronor.merchant.shared.inject.ToothpickInjection
import com.velronor.merchant.shared.inject.ViewBinderWithButterknife

import io.flutter.app.FlutterApplication

/** Base Merchant Mobile Application class with required injection configuration  */
abstract class InjectionApplication : FlutterApplication() {

    /**
     * Starts the injection framework
     */
    protected open fun startInjection() {
        // Must run before Dependencies.inject, which MerchantApplication.startServices calls right
        // after this; overrides should still install all three binders.
        Dependencies.setWith(
                ToothpickInjection.createFor(this),
                ViewBinderWithButterknife(),
                ExtraBinderWithDart()
        )
    }

    /**
     * Starts and create the main services required for this application
     */
    protected abstract fun startServices()
}
