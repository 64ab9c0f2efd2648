/*
 * Fills a LandingScreenActivity's dependency fields from a Toothpick scope. The parent activity's
 * injector runs first so inherited fields are ready, and then seven dependencies are looked up by
 * class. A null target or scope throws a NullPointerException on the first line. The message, the
 * notification id and the ButterKnife-bound views are not set here; they come from the extra
 * injector and view binding.
 */
package com.velronor.merchant.mlsnotifications

import com.velronor.merchant.deeplinks.DeeplinksHandler
import com.velronor.merchant.mlsnotifications.utils.MarkdownFormatter
import com.velronor.merchant.shared.tracking.GenericMessageTracker
import com.velronor.merchant.shared.tracking.PushNotificationTracker
import com.velronor.merchant.shared.ui.`MustBeLoggedInActivityWithEventBus$$MemberInjector`
import com.velronor.merchant.shared.utils.CustomerNameFormatter
import com.velronor.merchant.startup.StartupInteractor
import toothpick.MemberInjector
import toothpick.Scope

class `LandingScreenActivity$$MemberInjector`: MemberInjector<LandingScreenActivity> {
    private val superMemberInjector = `MustBeLoggedInActivityWithEventBus$$MemberInjector`()

    override fun inject(target: LandingScreenActivity?, scope: Scope?) {
        superMemberInjector.inject(target!!, scope!!)

        // Each lookup is keyed only by the dependency's class, with no name qualifier, so the
        // scope must hold a binding for every one of these types.
        target!!.notificationListManager = scope!!.getInstance(NotificationsListManager::class.java)
        target.deeplinkHandler = scope!!.getInstance(DeeplinksHandler::class.java)
        target.genericMessageTracker = scope!!.getInstance(GenericMessageTracker::class.java)
        target.pushTracker = scope.getInstance(PushNotificationTracker::class.java)
        target.markdownFormatter = scope.getInstance(MarkdownFormatter::class.java)
        target.customerNameFormatter = scope.getInstance(CustomerNameFormatter::class.java)
        target.startupInteractor = scope.getInstance(StartupInteractor::class.java)
    }
}
