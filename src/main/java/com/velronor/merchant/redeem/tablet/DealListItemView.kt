package com.velronor.merchant.redeem.tablet

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager

import com.velronor.merchant.domain.errors.CodeDoesNotExistsException
import com.velronor.merchant.domain.models.Deal
import com.velronor.merchant.domain.models.Purchase
import com.velronor.merchant.domain.models.VoucherCodes
import com.velronor.merchant.redeem.RedemptionController
import com.velronor.merchant.settings.CountryConfiguration
import com.velronor.merchant.shared.DisplayOptions
import com.velronor.merchant.shared.i8n.CountryCurrencyFormatter
import com.velronor.merchant.shared.inject.Dependencies
import com.velronor.merchant.shared.scheduler.SchedulerProvider
import com.velronor.merchant.shared.tracking.RedemptionTracker
import com.velronor.merchant.shared.ui.Alerts
import com.velronor.merchant.shared.utils.SoftKeyboard
import com.velronor.merchant.shared.utils.TimeProvider
import com.velronor.merchant.shared.utils.plusAssign
import com.velronor.merchant.voucher.VoucherStatusHelper
import com.velronor.redemption.R

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

import timber.log.Timber

/**
 * DealListItemView is a view that supports all business logic to be executed when receiving a Deal.
 * It delegates ui updates to DealListItemViewholder
 */
open class DealListItemView(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    /**
     * Only set through updateCodes; the adapter position of the bound item.
     */
    var position: Int = 0
        private set
    private var isRedeemByName = false

    /**
     * Validated when the view is attached. Stays NO_CODES until updateCodes or a deal result gives
     * codes.
     */
    private var voucherCodes = VoucherCodes.NO_CODES

    var viewholder: DealListItemViewholder? = null
    protected var deal = Deal.NO_DEAL

    private var disposable: CompositeDisposable? = null

    lateinit var controller: RedemptionController
    lateinit var configuration: CountryConfiguration

    lateinit var softKeyboard: SoftKeyboard
    lateinit var interactor: TabletRedemptionInteractor
    lateinit var redemptionTracker: RedemptionTracker
    lateinit var schedulerProvider: SchedulerProvider
    lateinit var formatter: CountryCurrencyFormatter
    lateinit var displayOptions: DisplayOptions
    lateinit var timeProvider: TimeProvider
    lateinit var alerts: Alerts
    lateinit var voucherStatusHelper: VoucherStatusHelper

    /**
     * Runs in the constructor, so the layout and injected fields exist before onFinishInflate
     * builds the viewholder. Property initializers below this block run afterwards, in declaration
     * order.
     */
    init {
        init()
    }

    protected open fun getLayoutInflater(): LayoutInflater {
        return LayoutInflater.from(context)
    }

    /**
     * Throws ClassCastException if the context is not an AppCompatActivity. Open so another
     * fragment manager can be supplied.
     */
    protected open fun getSupportFragmentManager(): FragmentManager {
        return (context as AppCompatActivity).supportFragmentManager
    }


    /**
     * Click listener that starts the redemption of the current deal
     */
    var redemptionListener: View.OnClickListener = OnClickRedemption()

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Needs the injected formatter, timeProvider, displayOptions and voucherStatusHelper,
        // which init() has already set.
        viewholder = createViewHolder()
        viewholder?.setRedemptionOnClick(redemptionListener)
    }

    open fun createViewHolder(): DealListItemViewholder {
        return DealListItemViewholder(this, formatter, timeProvider, displayOptions, voucherStatusHelper)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Drops any earlier validation so repeated attaches never deliver two results.
        disposable?.clear()
        val newDisposable = CompositeDisposable()
        disposable = newDisposable
        // Validation runs on io and the result is applied on ui. An empty result becomes
        // CodeDoesNotExistsException carrying the security code; errors are only logged and the UI
        // is left unchanged.
        newDisposable += Single.just(voucherCodes)
            .observeOn(schedulerProvider.io())
            .flatMap { voucherCodes ->
                controller.validate(voucherCodes).map { deal ->
                    deal.toNullable() ?: throw CodeDoesNotExistsException(voucherCodes.securityCode)
                }
            }
            .observeOn(schedulerProvider.ui())
            .subscribe(
                { deal -> onDealResult(deal) },
                { error -> Timber.e(error) })
    }

    /**
     * Cancels pending validation so no result reaches a detached view.
     */
    override fun onDetachedFromWindow() {
        disposable?.clear()
        disposable = null
        super.onDetachedFromWindow()
    }

    fun updateCodes(deal: Deal, position: Int, isRedeemByName: Boolean) {
        this.position = position
        this.isRedeemByName = isRedeemByName
        // The deal is already known, so the UI is filled at once without validation.
        onDealResult(deal)
    }

    /**
     * Stores the codes and clears the held deal; the UI is filled after the next attach validates them.
     */
    fun updateCodes(voucherCodes: VoucherCodes, position: Int, isRedeemByName: Boolean) {
        this.position = position
        this.deal = Deal.NO_DEAL
        this.voucherCodes = voucherCodes
        this.isRedeemByName = isRedeemByName
    }

    private fun updateUi(voucherCodes: VoucherCodes) {
        // Keeps the deal's codes so a later attach validates these instead of the earlier ones.
        this.voucherCodes = voucherCodes
        viewholder?.fillUiFrom(deal, voucherCodes, configuration.country)
    }

    /**
     * called when deal retrieved from voucher code
     */
    fun onDealResult(newDeal: Deal) {
        // The deal is stored even without voucher codes, which enables redemption clicks, but the
        // UI is only refreshed when codes exist.
        deal = newDeal
        newDeal.voucherCodes?.let {
            updateUi(it)
        }
    }

    /**
     * Inflates the layout and injects the dependencies
     */
    private fun init() {
        // attachToRoot = true makes the layout's views children of this view.
        getLayoutInflater().inflate(R.layout.deal_list_item_view, this, true)
        Dependencies.injectButViews(this)
    }

    private inner class OnClickRedemption : OnClickListener {

        override fun onClick(view: View) {
            // Clicks do nothing until a deal has been received.
            if (Deal.NO_DEAL != deal) {
                handleDealRedemption()
            }
        }
    }

    protected fun handleDealRedemption() {
        softKeyboard.hideKeyboard(this)
        redeem(deal)
    }

    /**
     * Redeem a deal, with the data entered in the viewholder or without data
     * when nothing was entered.
     */
    internal fun triggerRedemption(deal: Deal) {
        // A missing viewholder counts as no entered data.
        if (viewholder?.hasEnteredData() == true) {
            redeemWithData(deal)
        } else {
            redeemWithoutData(deal)
        }
    }

    /**
     * redeem the deal.
     * When redeeming by name and the deal is expired by date, it will show a code input dialog first
     */
    fun redeem(deal: Deal) {
        // An expired deal redeemed by name is only redeemed after its security code was entered
        if (isRedeemByName && deal.isExpiredByDate(timeProvider.currentTime)) {
            // Exact string match; a deal without a security code never matches. A wrong code shows
            // the invalid-code dialog, whose OK asks for the code again.
            showConfirmationDialog { voucherCode ->
                if (voucherCode == deal.voucherCodes?.securityCode) {
                    triggerRedemption(deal)
                } else {
                    showInvalidCodeDialog { redeem(deal) }
                }
            }
        } else {
            triggerRedemption(deal)
        }
    }

    /**
     * The entered text is passed untrimmed. Cancel closes the dialog without calling
     * confirmAction.
     */
    private fun showConfirmationDialog(confirmAction: (voucherCode: String) -> Unit) {
        val input = EditText(context)
        input.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        alerts.createDialog(context)
            .setTitle(R.string.redemption_code_validation_dialog_title)
            .setMessage(R.string.redemption_code_validation_dialog_description)
            .setView(input)
            .setNegativeButton(R.string.general_general_cancel) { dialog: DialogInterface, _: Int -> dialog.cancel() }
            .setPositiveButton(R.string.redemption_code_validation_dialog_positive_button) { _: DialogInterface, _: Int -> confirmAction(input.text.toString())}
            .show()
    }

    internal fun showInvalidCodeDialog(okAction: () -> Unit) {
        alerts.createDialog(context)
            .setTitle(R.string.redemption_invalid_code_dialog_title)
            .setMessage(R.string.redemption_invalid_code_dialog_description)
            .setPositiveButton(R.string.general_general_ok) { _: DialogInterface, _: Int -> okAction() }
            .setNegativeButton(R.string.general_general_cancel) { dialog: DialogInterface, _: Int -> dialog.cancel() }
            .show()
    }

    /**
     * When no data is in the edittext then we execute a redemption with only an item
     */
    private fun redeemWithoutData(deal: Deal) {
        // Tracked before the redemption starts.
        redemptionTracker.onRedeemButtonWithoutDataClicked()
        interactor.redeem(getSupportFragmentManager(), Purchase(deal))
    }

    /**
     * Redeem which depends on having a purchase and a deal. A purchase, also contains the info entered by the
     * user into the edit boxes
     */
    private fun redeemWithData(deal: Deal) {
        redemptionTracker.onRedeemButtonWithDataClicked()
        viewholder?.let {
            // A null purchase redeems nothing, though the click has already been tracked.
            val purchase = it.createPurchasefrom(deal)
            purchase?.let {
                interactor.redeem(getSupportFragmentManager(), it)
            }
        }
    }

}
