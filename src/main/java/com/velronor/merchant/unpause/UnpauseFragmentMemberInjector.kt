/*
 * Fills each @Inject field of UnpauseFragment by asking the Toothpick scope for an instance of
 * that field's type.
 */
package com.velronor.merchant.unpause

import com.velronor.merchant.messages.MessagesController
import com.velronor.merchant.settings.FeatureUsageConfiguration
import com.velronor.merchant.shared.i8n.CountryCurrencyFormatter
import com.velronor.merchant.shared.scheduler.SchedulerProvider
import com.velronor.merchant.shared.tracking.AutoScreenTracker
import com.velronor.merchant.shared.tracking.UnpauseTracker
import com.velronor.merchant.shared.ui.Alerts
import com.velronor.merchant.shared.utils.ColorUtils
import com.velronor.merchant.shared.utils.FragmentTransactionsUtil
import com.velronor.merchant.shared.utils.SaferPhrase
import toothpick.MemberInjector
import toothpick.Scope

class `UnpauseFragment$$MemberInjector` : MemberInjector<UnpauseFragment> {
    /**
     * Sets all eleven injected lateinit fields of the fragment; a field left unset would throw
     * UninitializedPropertyAccessException on first use. This must finish before onAfterInjection,
     * which reads colorUtils, formatter and saferPhrase to build the view holder. The message and
     * fragmentViewHolder fields are not set here.
     */
    override fun inject(target: UnpauseFragment, scope: Scope) {
        target.controller = scope.getInstance(UnpauseController::class.java)
		target.formatter = scope.getInstance(CountryCurrencyFormatter::class.java)
		target.fragmentTransactionsUtil = scope.getInstance(FragmentTransactionsUtil::class.java)
		target.messageController = scope.getInstance(MessagesController::class.java)
		target.featureUsageConfiguration = scope.getInstance(FeatureUsageConfiguration::class.java)
		target.unpauseTracker = scope.getInstance(UnpauseTracker::class.java)
		target.screenTracker = scope.getInstance(AutoScreenTracker::class.java)
		target.alerts = scope.getInstance(Alerts::class.java)
		target.colorUtils = scope.getInstance(ColorUtils::class.java)
		target.saferPhrase = scope.getInstance(SaferPhrase::class.java)
		target.schedulerProvider = scope.getInstance(SchedulerProvider::class.java)
    }
}
