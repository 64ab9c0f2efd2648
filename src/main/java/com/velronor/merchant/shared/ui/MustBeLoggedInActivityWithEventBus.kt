/*
 * Base activity for screens that need a logged-in merchant. On each resume it runs the login
 * checks: a sticky login-cancel event, a merchant switch, a missing country setting, and finally
 * the account login. After that it fetches one pending message and shows it. The fields are
 * assigned by MustBeLoggedInActivityWithEventBus$$MemberInjector. An unpause message is kept only
 * when no deal is live and the first unpausable deal can be unpaused. Event bus callbacks react to
 * backend authentication errors, logout, token updates and canceled logins. The merchant survives
 * activity recreation through the saved state bundle.
 */
package com.velronor.merchant.shared.ui

import android.os.Bundle


import com.velronor.merchant.auth.Login
import com.velronor.merchant.auth.MerchantAccounts
import com.velronor.merchant.deals.Deals
import com.velronor.merchant.domain.errors.BackendException
import com.velronor.merchant.domain.errors.HttpStatusCodeException
import com.velronor.merchant.domain.events.AuthTokenUpdate
import com.velronor.merchant.domain.events.LoggedOutEvent
import com.velronor.merchant.domain.events.LoginCanceledEvent
import com.velronor.merchant.domain.models.Deal
import com.velronor.merchant.domain.models.Merchant
import com.velronor.merchant.domain.models.UnpauseMessage
import com.velronor.merchant.messages.MessagesController
import com.velronor.merchant.messages.MessagesInteractor
import com.velronor.merchant.mlsnotifications.models.Message
import com.velronor.merchant.settings.CountryConfiguration
import com.velronor.merchant.settings.MerchantConfiguration
import com.velronor.merchant.shared.ErrorMapper
import com.velronor.merchant.shared.annotations.EventCallback
import com.velronor.merchant.shared.inject.base.InjectedEventBusActivity
import com.velronor.merchant.shared.tasks.TaskExecutor
import com.velronor.merchant.shared.utils.Dispatcher
import com.velronor.merchant.shared.utils.FragmentTransactionsUtil
import com.velronor.merchant.shared.utils.StringUtils
import com.velronor.merchant.unpause.UnpauseController

import io.reactivex.Single
import io.reactivex.disposables.Disposable

import timber.log.Timber

abstract class MustBeLoggedInActivityWithEventBus : InjectedEventBusActivity() {

  lateinit var login: Login
  lateinit var jobs: TaskExecutor
  lateinit var errorMapper: ErrorMapper
  lateinit var dispatcher: Dispatcher
  lateinit var unpauseController: UnpauseController
  lateinit var configuration: CountryConfiguration
  lateinit var accounts: MerchantAccounts
  lateinit var transactionsUtil: FragmentTransactionsUtil
  lateinit var messagesInteractor: MessagesInteractor
  lateinit var messagesController: MessagesController
  lateinit var merchantConfiguration: MerchantConfiguration
  /**
   * Last merchant recorded by checkForMerchantChange. NO_MERCHANT means none has been recorded
   * yet, which skips the recreate check.
   */
  private var merchant: Merchant = Merchant.NO_MERCHANT

  /**
   * Called when an AuthTokenUpdate arrives but jobs.retryLastFailingTask returns false. It does
   * nothing unless a subclass overrides it.
   */
  protected open fun onCanNotContinueLoginRetrial() {}

  override fun onResume() {
    super.onResume()
    // Login checks run before the message fetch on every resume.
    makeSureLoggedIn()
    checkMessages()
  }

  /**
   * Subscription of the running message check. It is replaced on each check and disposed in
   * onDestroy.
   */
  private var disposable: Disposable? = null

  open fun checkMessages() {
    // Disposing the previous check keeps repeated resumes from leaving several subscriptions that
    // each deliver a message.
    disposable?.dispose()

    // The fetch and the deal lookups run on the io scheduler, and the result is handled on the ui
    // scheduler. Errors are only logged.
    disposable = thenCheckLiveDeals(messagesController.getMessages())
      .subscribeOn(schedulerProvider.io())
      .observeOn(schedulerProvider.ui())
      .subscribe({
          message -> handleMessage(message)
      }, {
        ex -> Timber.e(ex)
      }
      )
  }

  private fun handleMessage(message: Message) {

    // NONE means there is nothing to show. It is also what the unpause checks emit when they drop
    // a message.
    if (message != Message.NONE) {
      messagesInteractor.showMessage(this, message)
    }

  }

  private fun thenCheckLiveDeals(single: Single<Message>): Single<Message> {
    // Only an UnpauseMessage goes through the deal checks. Any other message passes through
    // unchanged.
    return single.flatMap { message: Message ->
      if (message is UnpauseMessage) {
        thenCheckUnapsueDeals(unpauseController.getLiveDeals(), message)
      }
      else {
        Single.just(message)
      }
    }
  }

  private fun thenCheckUnapsueDeals(single: Single<Deals>, message: Message): Single<Message> {
    return single.flatMap { liveDeals: Deals ->
      if (shouldTryToShowUnpause(liveDeals.deals)) {
        getMessageForUnpausableDeals(message)
      }
      else {
        messagesController.acknowledge(message)
        Single.just(Message.NONE)
      }
    }
  }

  private fun getMessageForUnpausableDeals(message: Message): Single<Message> {
    return unpauseController.getUnpausableDeal()
      .map { deals -> if (shouldShowUnpause(deals.deals[0])) message else Message.NONE }
  }

  private fun shouldTryToShowUnpause(list: List<Deal>): Boolean {
    return list.isEmpty()
  }

  private fun shouldShowUnpause(deal: Deal): Boolean {
    return deal.canBeUnpaused
  }

  override fun onDestroy() {
    // Disposing before super.onDestroy stops a late result from reaching handleMessage on a
    // destroyed activity.
    disposable?.dispose()
    disposable = null
    super.onDestroy()
  }

  @EventCallback open fun onEvent(e: BackendException) {
    authenticateIfNeeded(e)
  }

  /**
   * The exception goes to authenticateIfNeeded, which takes a BackendException, so
   * HttpStatusCodeException is one of its subtypes.
   */
  @EventCallback fun onEvent(e: HttpStatusCodeException) {
    authenticateIfNeeded(e)
  }

  private fun authenticateIfNeeded(e: BackendException) {
    // Errors that do not need authentication are ignored here.
    if (e.isAuthenticationNeeded) {
      onAuthenticationError()
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Saved under MERCHANT and read back in onCreate through restoreMerchant.
    outState.putParcelable(MERCHANT, merchant)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    merchant = restoreMerchant(savedInstanceState)
  }

  /**
   * With no bundle, or no merchant saved in it, the current value is kept. When called from
   * onCreate, that value is the NO_MERCHANT default.
   */
  fun restoreMerchant(bundle: Bundle?): Merchant {
    return if (bundle == null) {
      merchant
    }
    else bundle.getParcelable(MERCHANT) ?: merchant
  }

  private fun onAuthenticationError() {
    // Auth is invalidated first, so the account check in makeSureLoggedIn sees the invalidated
    // state.
    invalidateAuth()
    makeSureLoggedIn()
  }

  @EventCallback fun onEvent(loginCanceledEvent: LoginCanceledEvent) {
    finish()
  }

  private fun invalidateAuth() {
    accounts.invalidateAuth()
  }

  @EventCallback open fun onEventMainThread(event: LoggedOutEvent) {
    // Queued tasks are cleared and the merchant is forgotten. The next merchant check then records
    // the configured merchant without recreating the activity.
    jobs.clear()
    merchant = Merchant.NO_MERCHANT
    makeSureLoggedIn()
  }

  @EventCallback fun onEventMainThread(event: AuthTokenUpdate) {
    if (!jobs.retryLastFailingTask()) {
      onCanNotContinueLoginRetrial()
    }
  }

  fun makeSureLoggedIn() {
    // A sticky LoginCanceledEvent closes this screen. Removing it first means a later check does
    // not finish another screen for the same cancel.
    if (eventbus.getStickyEvent(LoginCanceledEvent::class.java) != null) {
      eventbus.removeStickyEvent(LoginCanceledEvent::class.java)
      finish()
      return
    }
    checkForMerchantChange()
    checkForDeletedAppSettings()
    checkLoginState()
  }

  private fun checkForMerchantChange() {
    // Example: the stored merchant is A and the configuration now holds B, so the activity is
    // recreated. In both cases the field then becomes the configured merchant.
    if (Merchant.NO_MERCHANT != merchant) {
      if (merchantConfiguration.merchant != merchant) {
        recreate()
      }
    }
    merchant = merchantConfiguration.merchant
  }

  private fun checkLoginState() {
    accounts.makeSureLoggedIn(this)
  }

  // Logs out a logged-in user when the stored country setting is missing
  private fun checkForDeletedAppSettings() {
    // A null or empty country id logs out only a user who is logged in. Otherwise nothing happens.
    if (StringUtils.nullOrEmpty(configuration.country.id)) {
      if (login.isLoggedIn) {
        login.logout(this)
      }
    }
  }

  companion object {

    private const val MERCHANT = "MERCHANT"
  }
}
