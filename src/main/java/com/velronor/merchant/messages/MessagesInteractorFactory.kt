/*
 * Builds MessagesInteractor for the Toothpick injector by pulling each of its ten constructor
 * dependencies out of the scope it is given. The instance is created in the requesting scope
 * itself, and the two annotation flags tell Toothpick the class carries no scope or singleton
 * marking.
 */
package com.velronor.merchant.messages

import com.velronor.merchant.campaigns.dealcap.DealCapInteractor
import com.velronor.merchant.deeplinks.DeeplinksHandler
import com.velronor.merchant.shared.DisplayOptions
import com.velronor.merchant.shared.tracking.DealcapTracker
import com.velronor.merchant.shared.tracking.GenericMessageTracker
import com.velronor.merchant.shared.tracking.UnpauseTracker
import com.velronor.merchant.shared.ui.Alerts
import com.velronor.merchant.shared.utils.FragmentTransactionsUtil
import com.velronor.merchant.startup.StartupInteractor
import toothpick.Factory
import toothpick.Scope

class `MessagesInteractor$$Factory` : Factory<MessagesInteractor> {

  override fun getTargetScope(scope: Scope) = scope

  /**
   * Each argument is looked up by its class, so every one of these types must be resolvable from
   * the scope passed in.
   */
  override fun createInstance(scope: Scope) =
      MessagesInteractor(
          alerts = scope.getInstance(Alerts::class.java),
          options = scope.getInstance(DisplayOptions::class.java),
          dealcapTracker = scope.getInstance(DealcapTracker::class.java),
          messageController = scope.getInstance(MessagesController::class.java),
          dealCapInteractor = scope.getInstance(DealCapInteractor::class.java),
          transactionsUtil = scope.getInstance(FragmentTransactionsUtil::class.java),
          unpauseTracker = scope.getInstance(UnpauseTracker::class.java),
          genericMessageTracker = scope.getInstance(GenericMessageTracker::class.java),
          deeplinksHandler = scope.getInstance(DeeplinksHandler::class.java),
          startupInteractor = scope.getInstance(StartupInteractor::class.java)
      )

  /**
   * False here means Toothpick does not keep the created instance as a singleton of the scope.
   */
  override fun hasProvidesSingletonInScopeAnnotation() = false

  override fun hasScopeAnnotation() = false
}
