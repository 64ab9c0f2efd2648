/*
 * Fills a StartupActivity's dependency fields from a Toothpick scope. The inherited
 * InjectedActivity fields are injected first through a separate superclass injector. Then each of
 * the activity's own fields is assigned by asking the scope for an instance of that field's type.
 * The activity must already be constructed before inject is called, as the factory does.
 */
package com.velronor.merchant.startup

import com.velronor.merchant.FlavorConfig
import com.velronor.merchant.auth.AndroidAccounts
import com.velronor.merchant.auth.Login
import com.velronor.merchant.deeplinks.DeeplinksHandler
import com.velronor.merchant.login.LoginController
import com.velronor.merchant.navigation.StaffMode
import com.velronor.merchant.releasenotes.ReleaseNotes
import com.velronor.merchant.settings.CountryConfiguration
import com.velronor.merchant.settings.MerchantConfiguration
import com.velronor.merchant.shared.features.FeatureFlagProvider
import com.velronor.merchant.shared.inject.base.InjectedActivity
import com.velronor.merchant.shared.inject.base.`InjectedActivity$$MemberInjector`
import com.velronor.merchant.shared.tracking.AnalyticsTracker
import com.velronor.merchant.shared.utils.Persistence
import com.velronor.merchant.sync.groundcontrol.GroundController

import de.greenrobot.event.EventBus

import toothpick.MemberInjector
import toothpick.Scope

class `StartupActivity$$MemberInjector` : MemberInjector<StartupActivity> {

    /**
     * Created once per injector and reused on every inject call to fill the fields declared by the
     * InjectedActivity superclass.
     */
    private val superMemberInjector: MemberInjector<InjectedActivity> = `InjectedActivity$$MemberInjector`()

    override fun inject(target: StartupActivity, scope: Scope) {
        // Runs before the subclass assignments so that inherited fields are already set when the
        // activity's own fields are filled.
        superMemberInjector.inject(target, scope)
        // Each getInstance call looks up its type by class in the given scope. Whether it returns
        // a new object or a shared one depends on that scope's bindings.
        with(target) {
            login = scope.getInstance(Login::class.java)
            groundController = scope.getInstance(GroundController::class.java)
            flavor = scope.getInstance(FlavorConfig::class.java)
            startupInteractor = scope.getInstance(StartupInteractor::class.java)
            loginController = scope.getInstance(LoginController::class.java)
            merchantConfiguration = scope.getInstance(MerchantConfiguration::class.java)
            countryConfiguration = scope.getInstance(CountryConfiguration::class.java)
            featureFlagProvider = scope.getInstance(FeatureFlagProvider::class.java)
            releaseNotes = scope.getInstance(ReleaseNotes::class.java)
            persistence = scope.getInstance(Persistence::class.java)
            analytics = scope.getInstance(AnalyticsTracker::class.java)
            accounts = scope.getInstance(AndroidAccounts::class.java)
            deeplinkHandler = scope.getInstance(DeeplinksHandler::class.java)
            eventBus = scope.getInstance(EventBus::class.java)
            pushNotificationHandler = scope.getInstance(PushNotificationHandler::class.java)
            staffMode = scope.getInstance(StaffMode::class.java)
        }
    }
}
