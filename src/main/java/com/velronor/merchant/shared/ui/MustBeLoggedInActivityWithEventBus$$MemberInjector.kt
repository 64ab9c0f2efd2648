/*
 * Fills the dependency fields of a MustBeLoggedInActivityWithEventBus from a Toothpick scope. The
 * parent activity's injector runs first and sets the fields that InjectedEventBusActivity
 * declares. Then each lateinit field of this activity is assigned from scope.getInstance, looked
 * up by the field's class.
 */
package com.velronor.merchant.shared.ui

import com.velronor.merchant.auth.Login
import com.velronor.merchant.auth.MerchantAccounts
import com.velronor.merchant.messages.MessagesController
import com.velronor.merchant.messages.MessagesInteractor
import com.velronor.merchant.settings.CountryConfiguration
import com.velronor.merchant.settings.MerchantConfiguration
import com.velronor.merchant.shared.ErrorMapper
import com.velronor.merchant.shared.inject.base.InjectedEventBusActivity
import com.velronor.merchant.shared.inject.base.`InjectedEventBusActivity$$MemberInjector`
import com.velronor.merchant.shared.tasks.TaskExecutor
import com.velronor.merchant.shared.utils.Dispatcher
import com.velronor.merchant.shared.utils.FragmentTransactionsUtil
import com.velronor.merchant.unpause.UnpauseController

import toothpick.MemberInjector
import toothpick.Scope

class `MustBeLoggedInActivityWithEventBus$$MemberInjector` : MemberInjector<MustBeLoggedInActivityWithEventBus> {
  
  /**
   * Injector for the fields declared on InjectedEventBusActivity. It is created once for each
   * injector instance and reused on every inject call.
   */
  private val superMemberInjector: MemberInjector<InjectedEventBusActivity>

  init {
    superMemberInjector = `InjectedEventBusActivity$$MemberInjector`()
  }

  override fun inject(bus: MustBeLoggedInActivityWithEventBus, scope: Scope) {
    // Inherited fields are filled first, so the parent's part of the activity is complete before
    // this class's own fields are set.
    superMemberInjector.inject(bus, scope)
    // Each assignment below resolves one type from the given scope. None of them depends on
    // another, so their order carries no meaning.
    bus.login = scope.getInstance(Login::class.java)
    bus.jobs = scope.getInstance(TaskExecutor::class.java)
    bus.errorMapper = scope.getInstance(ErrorMapper::class.java)
    bus.dispatcher = scope.getInstance(Dispatcher::class.java)
    bus.unpauseController = scope.getInstance(UnpauseController::class.java)
    bus.accounts = scope.getInstance(MerchantAccounts::class.java)
    bus.configuration = scope.getInstance(CountryConfiguration::class.java)
    bus.transactionsUtil = scope.getInstance(FragmentTransactionsUtil::class.java)
    bus.merchantConfiguration = scope.getInstance(MerchantConfiguration::class.java)
    bus.messagesInteractor = scope.getInstance(MessagesInteractor::class.java)
    bus.messagesController = scope.getInstance(MessagesController::class.java)
  }
}
