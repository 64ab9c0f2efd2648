/*
 * Sets every lateinit field of DeeplinksHandlerImpl from the given Toothpick scope, with one
 * getInstance lookup per dependency. It is the only code here that sets those fields, so a handler
 * built without it throws on its first field access. The order of lookups does not matter, because
 * no field depends on another during injection.
 */
package com.velronor.merchant.deeplinks

import com.velronor.merchant.auth.Login
import com.velronor.merchant.settings.CountryConfiguration
import com.velronor.merchant.settings.MerchantConfiguration
import com.velronor.merchant.shared.DisplayOptions
import com.velronor.merchant.shared.UiFlavors
import com.velronor.merchant.shared.tracking.DeeplinkTracker
import com.velronor.merchant.shared.ui.Alerts

import de.greenrobot.event.EventBus

import toothpick.MemberInjector
import toothpick.Scope

class `DeeplinksHandlerImpl$$MemberInjector`: MemberInjector<DeeplinksHandlerImpl> {

    override fun inject(instance: DeeplinksHandlerImpl, scope: Scope) {
        instance.eventBus = scope.getInstance(EventBus::class.java)
        instance.login = scope.getInstance(Login::class.java)
        instance.displayOptions = scope.getInstance(DisplayOptions::class.java)
        instance.uiFlavors = scope.getInstance(UiFlavors::class.java)
        // Requested from this scope like the rest, but the persister's own factory resolves its
        // Persistance from the root scope.
        instance.deeplinkPersister = scope.getInstance(DeeplinkPersister::class.java)
        instance.alerts = scope.getInstance(Alerts::class.java)
        instance.deeplinkTracker = scope.getInstance(DeeplinkTracker::class.java)
        instance.countryConfiguration = scope.getInstance(CountryConfiguration::class.java)
        instance.merchantConfiguration = scope.getInstance(MerchantConfiguration::class.java)
    }

}
