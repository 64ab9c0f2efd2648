/*
 * Runs the phone screen that validates voucher codes. Codes arrive from scans, typed entry, dialog
 * answers and redeem-by-name picks, and all of them are pushed into one subject. While the
 * activity is resumed, each pushed code is paired with the current redemptionMode and checked
 * against the backend on the io scheduler. A valid deal opens the product screen for a result, and
 * onActivityResult turns its outcome into a toast and a flow reset, or into an error passed to
 * userQuestionsController. Missing deals, unsupported redemption, offline state and backend errors
 * all become BackendException values handled in handleError.
 */
package com.velronor.merchant.redeem.phone

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.Window

import butterknife.BindView
import butterknife.OnClick

import com.velronor.merchant.dashboard.StatsController
import com.velronor.merchant.domain.errors.BackendException
import com.velronor.merchant.domain.errors.CodeDoesNotExistsException
import com.velronor.merchant.domain.errors.OfflineException
import com.velronor.merchant.domain.errors.RedemptionException
import com.velronor.merchant.domain.errors.RedemptionNotSupportedException
import com.velronor.merchant.domain.errors.VoucherError
import com.velronor.merchant.domain.events.CustomerCodeChangeEvent
import com.velronor.merchant.domain.events.DealIdChangeEvent
import com.velronor.merchant.domain.events.RedemptionFlowEndedEvent
import com.velronor.merchant.domain.models.Deal
import com.velronor.merchant.domain.models.NamedVoucherCodes
import com.velronor.merchant.domain.models.Scan
import com.velronor.merchant.domain.models.VoucherCodes
import com.velronor.merchant.redeem.RateAppRedemptionInteractor
import com.velronor.merchant.redeem.RedemptionController
import com.velronor.merchant.redeem.by_name.VoucherCodesByCustomerName
import com.velronor.merchant.settings.FeatureUsageConfiguration
import com.velronor.merchant.shared.annotations.EventCallback
import com.velronor.merchant.shared.tracking.RbNTracker
import com.velronor.merchant.shared.tracking.RedemptionTracker
import com.velronor.merchant.shared.ui.MustBeLoggedInActivityWithEventBus
import com.velronor.merchant.shared.ui.SmallProgressbarUtil
import com.velronor.merchant.shared.ui.TitleUtil
import com.velronor.merchant.shared.utils.IntentFactory
import com.velronor.merchant.shared.utils.SoftKeyboard
import com.velronor.merchant.shared.utils.plusAssign
import com.velronor.redemption.R

import com.petertackage.kotlinoptions.None
import com.petertackage.kotlinoptions.Some

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import timber.log.Timber

class ValidationActivity : MustBeLoggedInActivityWithEventBus(), Validator {

    @Inject
    lateinit var controller: RedemptionController
    @Inject
    lateinit var rbNTracker: RbNTracker
    @Inject
    lateinit var redemptionTracker: RedemptionTracker

    @BindView(R.id.menu_redeem_scan_code)
    lateinit var menuScan: View

    @BindView(R.id.menu_redeem_enter_code)
    lateinit var menuEnter: View

    @Inject
    lateinit var statsController: StatsController

    @Inject
    lateinit var featureUsageConfiguration: FeatureUsageConfiguration

    @Inject
    lateinit var userQuestionsController: ValidationUserQuestionsController

    @Inject
    lateinit var validationInteractor: ValidationInteractor

    @Inject
    lateinit var phoneInteractor: PhoneRedemptionInteractor

    @Inject
    lateinit var rateAppRedemptionInteractor: RateAppRedemptionInteractor

    /**
     * A PublishSubject keeps no items, so a code pushed between onPause and the next onResume has
     * no subscriber and is dropped.
     */
    private val subject = PublishSubject.create<VoucherCodes>()

    /**
     * Decides whether the product screen opens in redemption mode for the next pushed code. It
     * survives recreation through REDEMPTION_MODE.
     */
    var redemptionMode = false
    /**
     * Passed to the product screen. Each validate overload sets it, but quickRedeem and scans
     * leave it unchanged, so they keep the last value.
     */
    private var isRedeemByName: Boolean = false
    /**
     * Non-null only between onResume and onPause, when it holds the validation subscription.
     */
    private var disposable: CompositeDisposable? = null
    @Inject
    lateinit var keyboard: SoftKeyboard

    override fun onCreate(savedInstanceState: Bundle?) {
        // Android accepts window features only before the content view is set, so this call comes
        // before super.onCreate.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS)
        super.onCreate(savedInstanceState)
        hideProgress()
        // A fresh start leaves redemptionMode false. A recreated activity takes back the saved
        // flag.
        extractBundleData(savedInstanceState)
        // Paired with detach in onDestroy, so the controller refers to this activity only while it
        // exists.
        userQuestionsController.attach(this)
    }

    private fun extractBundleData(savedInstanceState: Bundle?) {
        redemptionMode = savedInstanceState != null && savedInstanceState.getBoolean(REDEMPTION_MODE)
    }

    override fun onDestroy() {
        userQuestionsController.detach()
        // Posted on every destroy, including a configuration change, so listeners see the flow end
        // even when the activity is recreated.
        eventbus.post(RedemptionFlowEndedEvent())

        super.onDestroy()
    }

    @EventCallback
    fun onEventMainThread(scan: Scan) {
        Timber.i("got scan %s", scan.getResult().securityCode)
        redemptionTracker.onScanned(scan.getType())
        // The redemption mode for a scan comes from the auto-redeem setting, not from the current
        // flag.
        sendCodeToRedeemFragment(scan)
    }

    /**
     * The answer to the duplicate-code dialog, handled here whichever fragment shows the code
     * entry or the scanner. The event carries the duplicated security code.
     */
    @EventCallback
    fun onEventMainThread(event: CustomerCodeChangeEvent) {
        validateAnswer(VoucherCodes(event.securityCode, event.customerCode))
    }

    @EventCallback
    fun onEventMainThread(event: DealIdChangeEvent) {
        // Same path as the customer-code answer, but the codes also carry the chosen deal id.
        validateAnswer(VoucherCodes(event.securityCode, event.customerCode, event.dealId))
    }

    private fun validateAnswer(voucherCodes: VoucherCodes) {
        keyboard.hideKeyboard(findViewById<View>(android.R.id.content))
        redemptionTracker.onValidateCode()
        // The false marks the answer as a code flow, not redeem-by-name, so the product screen
        // gets isRedeemByName false.
        validate(voucherCodes, false)
    }

    fun handleError(error: BackendException) {
        // Errors flagged as needing authentication are skipped here. If login retrial gives up,
        // onCanNotContinueLoginRetrial reports a generic error instead.
        if (!error.isAuthenticationNeeded) {
            onError(error)
        }
    }

    override fun onCanNotContinueLoginRetrial() {
        super.onCanNotContinueLoginRetrial()
        onError(BackendException("auth stopped"))
    }

    private fun onError(e: BackendException) {
        hideProgress()
        // The last argument tells the controller whether the code-entry menu item is currently
        // visible.
        userQuestionsController.handleError(e, supportFragmentManager, menuEnter.visibility == View.VISIBLE)
    }

    override fun validate(voucherCodes: VoucherCodes, isRedeemByName: Boolean) {
        this.isRedeemByName = isRedeemByName
        SmallProgressbarUtil.showProgress(this)
        // Cleared before the code is pushed, as the mode is taken together with the code.
        redemptionMode = false
        subject.onNext(voucherCodes)
    }

    override fun validate(codes: List<NamedVoucherCodes>) {
        isRedeemByName = true
        // Exactly one match is validated straight away. Zero or several matches go to showRbNDeals
        // so the user can pick a deal.
        if (codes.size == 1) {
            validate(codes[0].code, isRedeemByName)
        } else {
            showRbNDeals(codes)
        }
    }

    override fun validate(selectedCustomer: VoucherCodesByCustomerName) {
        isRedeemByName = true
        // A single customer goes through the list overload, which may still ask the user to pick
        // among that customer's deals.
        if (!selectedCustomer.hasMultipleCustomers()) {
            validate(selectedCustomer.firstCustomersCodes)
        } else {
            showRbNCustomers(selectedCustomer)
        }
    }

    override fun quickRedeem(voucherCodes: VoucherCodes) {
        SmallProgressbarUtil.showProgress(this)
        // Set before the code is pushed, as the mode is taken together with the code.
        redemptionMode = true
        subject.onNext(voucherCodes)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(REDEMPTION_MODE, redemptionMode)
    }

    fun hideProgress() {
        SmallProgressbarUtil.hideProgress(this)
    }

    private fun showRbNDeals(namedVoucherCodesList: List<NamedVoucherCodes>) {
        rbNTracker.onRbnSomeDeals()
        validationInteractor.showDealsFor(this, namedVoucherCodesList)
    }

    private fun showRbNCustomers(voucherCodesByCustomerName: VoucherCodesByCustomerName) {
        rbNTracker.onRbnSomeNames()
        phoneInteractor.showMultiple(supportFragmentManager, voucherCodesByCustomerName)
    }

    @OnClick(R.id.menu_redeem_enter_code)
    fun onManualClicked() {
        redemptionTracker.onCodeOrNameModeClicked()
        phoneInteractor.showCodeEntry(this, menuScan, menuEnter)
    }

    @OnClick(R.id.menu_redeem_scan_code)
    fun onScanClicked() {
        redemptionTracker.onCameraModeClicked()
        keyboard.hideKeyboard(findViewById<View>(android.R.id.content))
        phoneInteractor.showScanner(this, menuScan, menuEnter)
    }

    override fun onStart() {
        super.onStart()
        phoneInteractor.initRedemption(this, menuScan, menuEnter)
    }

    override fun onResume() {
        super.onResume()
        TitleUtil.setTitle(this, R.string.redemption_redemption_validate)
        subscribe()
    }

    fun subscribe() {
        disposable?.dispose()
        // The earlier subscription is disposed first, so repeated calls never leave two consumers
        // handling the same code.
        disposable = CompositeDisposable()
        disposable?.plusAssign(subject
                .map { it to redemptionMode }
                .observeOn(schedulerProvider.io())
                .flatMapSingle { (voucherCodes, mode) ->
                    if (networkStatusProvider.isConnected()) {
                        // Deferred and mapped to a Failure, so validation errors (a duplicate code
                        // among them) reach handleError instead of ending the subscription.
                        Single.defer { controller.validate(voucherCodes) }
                            .map<Result> { deal ->
                                when (deal) {
                                    is Some -> {
                                        val p = deal.value
                                        // Example: with mode false, any found deal succeeds. With
                                        // mode true and a voucher whose features lack redemption
                                        // support, the result is
                                        // Failure(RedemptionNotSupportedException).
                                        if (!mode || p.voucher.voucherFeatures.supportsRedemption) {
                                            Success(p)
                                        } else {
                                            Failure(RedemptionNotSupportedException())
                                        }
                                    }
                                    is None -> Failure(CodeDoesNotExistsException(voucherCodes.securityCode))
                                }
                            }
                            .onErrorReturn { Failure(BackendException.createFromException(it)) }
                            .map { it to mode }
                    } else {
                        // Connectivity is checked for each code. When offline, no backend call is
                        // made.
                        Single.just<Result>(Failure(OfflineException())).map { it to mode }
                    }
                }
                .observeOn(schedulerProvider.ui())
                .subscribe(Consumer { (result, mode) ->
                    when(result) {
                        is Success -> {
                            redemptionTracker.onValidationSuccess()
                            // The flag is the one taken when the code was pushed.
                            continueWithProduct(result.result, mode)
                            hideProgress()
                        }
                        is Failure -> handleError(result.error)
                    }
                }, Consumer(Timber::e)))
    }

    override fun onPause() {
        super.onPause()
        // Clearing drops any validation still in flight, so its result never reaches a paused
        // activity.
        disposable?.clear()
        disposable = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 1000 is the request code of the product screen, 42 its error result
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                handleRedemptionSuccess()
            } else if (resultCode == 42) {
                onError(getRedemptionError(data))
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun getRedemptionError(data: Intent?) : BackendException {
        return when  {
            // With no intent, or no error extra, the result is a generic RedemptionException. A
            // VoucherError is converted with asException, and any other parcelable is cast to
            // BackendException.
            data != null -> when (val error = data.getParcelableExtra<Parcelable>("RESULT_PARAM_ERROR")) {
                is VoucherError -> error.asException()
                null -> RedemptionException()
                else -> error as BackendException
            }
            else -> RedemptionException()
        }
    }

    private fun handleRedemptionSuccess() {
        SmallProgressbarUtil.hideProgress(this)
        // The success toast is skipped when the rate-app prompt is due, so the two are not shown
        // together.
        if (!rateAppRedemptionInteractor.shouldShowRateApp) {
            alerts.showShortToast(R.string.success_success_redeemed)
        }
        // Resets the redemption fragments, then drops cached redemption stats.
        phoneInteractor.clearFlow(supportFragmentManager)
        statsController.clearRedemptionCache()
    }

    fun continueWithProduct(product: Deal, isRedemptionMode: Boolean) {
        // The request code 1000 must match the check in onActivityResult, or the result is passed
        // to the superclass instead.
        phoneInteractor.startProductActivityForResult(this, product, 1000, isRedemptionMode, isRedeemByName)
    }

    fun sendCodeToRedeemFragment(scan: Scan) {
        sendCodeToRedeemFragment(scan.getResult())
    }

    private fun sendCodeToRedeemFragment(code: VoucherCodes) {
        // Set before onNext because the subject's first map reads the flag synchronously on this
        // thread.
        redemptionMode = featureUsageConfiguration.getAutoRedeemMode()
        subject.onNext(code)
        SmallProgressbarUtil.showProgress(this)
    }

    companion object {
        /**
         * Bundle key under which onSaveInstanceState stores redemptionMode and onCreate reads it
         * back.
         */
        private const val REDEMPTION_MODE = "REDEMPTION_MODE"

        @JvmStatic
        fun createIntentForRedemption(context: Context): Intent {
            return IntentFactory.getInstance().create(context, ValidationActivity::class.java)
        }
    }
}
