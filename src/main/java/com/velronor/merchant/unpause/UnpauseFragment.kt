/*
 * Shows a deal that can be unpaused and lets the merchant either unpause it or decline the prompt.
 * When the view is created, the controller fetches the deal through FetchDealHandler.
 * handleDealResponse then stores the deal, pushes it into a BehaviorSubject and binds it to the
 * view holder, or shows an error that finishes the activity. While the fragment is resumed, a
 * subscription on that subject loads positive ratings on the io scheduler and shows them on the ui
 * scheduler. Confirming the unpause alert sends the unpause request, whose handler acknowledges
 * the message and swaps in a success screen, or offers a retry.
 */
package com.velronor.merchant.unpause

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import butterknife.OnClick
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velronor.merchant.backend.core.Request
import com.velronor.merchant.backend.core.Response
import com.velronor.merchant.backend.core.TransportResult
import com.velronor.merchant.backend.requests.AsyncRequest
import com.velronor.merchant.deals.Deals
import com.velronor.merchant.domain.models.Deal
import com.velronor.merchant.domain.models.UnpauseMessage
import com.velronor.merchant.messages.MessagesController
import com.velronor.merchant.settings.FeatureUsageConfiguration
import com.velronor.merchant.shared.i8n.CountryCurrencyFormatter
import com.velronor.merchant.shared.model.PaginationInfo
import com.velronor.merchant.shared.scheduler.SchedulerProvider
import com.velronor.merchant.shared.tracking.AutoScreenTracker
import com.velronor.merchant.shared.tracking.UnpauseTracker
import com.velronor.merchant.shared.ui.Alerts
import com.velronor.merchant.shared.utils.ArgumentFactory
import com.velronor.merchant.shared.utils.ColorUtils
import com.velronor.merchant.shared.utils.FragmentTransactionsUtil
import com.velronor.merchant.shared.utils.SaferPhrase
import com.velronor.merchant.shared.utils.plusAssign
import com.velronor.merchant.shared.view.CanHandleBackPress
import com.velronor.merchant.shared.view.GenericContentProgressErrorFragment
import com.velronor.merchant.shared.view.MultiOptionBottomSheetDialogFragment
import com.velronor.redemption.R
import de.jodamob.android.autolayout.InjectLayout
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import timber.log.Timber

@InjectLayout(R.layout.unpause_fragment)
open class UnpauseFragment : GenericContentProgressErrorFragment(), CanHandleBackPress {

    /**
     * Fetches the deal and its ratings and sends the unpause request; onDestroyView cancels its
     * outstanding requests.
     */
    @field:Inject
    lateinit var controller: UnpauseController

    @field:Inject
    lateinit var formatter: CountryCurrencyFormatter

    @field:Inject
    lateinit var fragmentTransactionsUtil: FragmentTransactionsUtil

    @field:Inject
    lateinit var messageController: MessagesController

    @field:Inject
    lateinit var featureUsageConfiguration: FeatureUsageConfiguration

    @field:Inject
    lateinit var unpauseTracker: UnpauseTracker

    @field:Inject
    lateinit var screenTracker: AutoScreenTracker

    @field:Inject
    lateinit var alerts: Alerts

    @field:Inject
    lateinit var colorUtils: ColorUtils

    @field:Inject
    lateinit var saferPhrase: SaferPhrase

    @field:Inject
    lateinit var schedulerProvider: SchedulerProvider

    /**
     * Filled from the MESSAGE extra by UnpauseFragment$$ExtraInjector; it is acknowledged after a
     * successful unpause or when the merchant picks the do-not-refeature option.
     */
    lateinit var message: UnpauseMessage

    /**
     * Kept so that the previous not-now sheet can be dismissed before a new one is shown.
     */
    private var bottomSheet: BottomSheetDialogFragment? = null

    /**
     * Created in onAfterInjection, bound in onViewCreated and unbound in onDestroyView.
     */
    lateinit var fragmentViewHolder: UnpauseFragmentViewHolder

    /**
     * Stays NO_DEAL until a deal response arrives, and onBackPress relies on that default.
     */
    private var unpausableDeal: Deal = Deal.NO_DEAL

    /**
     * Receives only deals that can be unpaused, and feeds the ratings pipeline built in onResume.
     */
    private val subject = BehaviorSubject.create<Deal>()

    /**
     * Non-null only between onResume and onPause.
     */
    private var disposable: CompositeDisposable? = null

    override fun onResume() {
        super.onResume()
        disposable = CompositeDisposable().apply {
            // BehaviorSubject replays the latest deal, so a deal pushed while paused (no subscriber)
            // still gets its ratings fetched on the next resume.
            val positiveReviewssCountObs = subject
                    .observeOn(schedulerProvider.io())
                    .flatMapSingle { response -> controller.getPositiveRatings(response.ids.dealId) }
                    .map { response -> response.pagination ?: PaginationInfo.NO_PAGINATION }
                    .observeOn(schedulerProvider.ui())
            // An error ends this subscription, so 0 is shown and later deals get no ratings until
            // the next onResume subscribes again.
            this += positiveReviewssCountObs.subscribe(
                    { reviews -> this@UnpauseFragment.handlePositiveReviewsResponse(reviews) },
                    { exception ->
                        Timber.e(exception)
                        showEmptyPositiveReviews()
                    }
            )
        }
    }

    /**
     * Disposing the subscription here keeps rating results from reaching the view while the
     * fragment is paused.
     */
    override fun onPause() {
        super.onPause()
        disposable?.clear()
        disposable = null
    }

    /**
     * The holder needs the injected colorUtils, formatter and saferPhrase, so it can be built only
     * after injection.
     */
    override fun onAfterInjection(savedInstanceState: Bundle?) {
        super.onAfterInjection(savedInstanceState)
        fragmentViewHolder = UnpauseFragmentViewHolder(colorUtils, formatter, saferPhrase)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the deal fetch; FetchDealHandler passes the result to handleDealResponse or to
        // showDefaultError.
        controller.getUnpausableDealLegacy(dealReceiver)
        fragmentViewHolder.bind(view)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onNotNowClick casts activity to AppCompatActivity, so any other host is rejected here at
        // attach time.
        if (context !is AppCompatActivity) {
            throw IllegalArgumentException("This Fragment needs an AppCompatActivity to function properly!!")
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so returning to the screen is tracked again.
        screenTracker.trackPage(this)
    }

    /**
     * The deal is stored even when it cannot be unpaused, and in that case the error dialog
     * finishes the activity. Only an unpausable deal is emitted to the subject, so ratings are
     * fetched just for such a deal.
     */
    fun handleDealResponse(response: Deal) {
        unpausableDeal = response
        if (response.canBeUnpaused) {
            subject.onNext(response)
            fragmentViewHolder.update(unpausableDeal)
            showContentView()
        } else {
            showDefaultError()
        }
    }

    fun handlePositiveReviewsResponse(positiveReviews: PaginationInfo) {
        // The totalPages value of the positive-ratings pagination is shown as the count, and
        // NO_PAGINATION stands in when the response has no pagination.
        fragmentViewHolder.updatePositiveReviews(positiveReviews.totalPages)
    }

    fun showEmptyPositiveReviews() {
        fragmentViewHolder.updatePositiveReviews(0)
    }

    /**
     * Without an activity, nothing is shown or tracked and only an error is logged.
     */
    @OnClick(R.id.unpause_action_button) fun onUnpause() {
        activity?.let {
            val alert = UnpauseAlert(alerts, it, ConfirmUnpauseAction(), getUnpauseTextSource(unpausableDeal))
            alert.show()
            unpauseTracker.trackUnpauseTrigger()
        } ?: Timber.e("Activity manager missing")
    }

    fun getUnpauseTextSource(deal: Deal) = UnpauseTextSource(activity, deal, saferPhrase)

    @OnClick(R.id.not_now_action_button) fun onNotNowClick() {
        // The sheet title and the option labels all go through getStringForTest.
        val builder = MultiOptionBottomSheetDialogFragment.Builder(getStringForTest(R.string.unpause_not_now_title))
        addBottomSheetOptions(builder)
        // Dismissing the old sheet first means repeated taps or back presses leave only one sheet
        // on screen, though each one is tracked.
        bottomSheet?.dismiss()
        bottomSheet = builder.build()
        bottomSheet?.show((activity as AppCompatActivity).supportFragmentManager, "")
        unpauseTracker.trackNotNow()
    }

    override fun onBackPress() {
        // Before a deal has loaded there is nothing to decline, so back just finishes the
        // activity; after that it opens the same not-now choices as the button.
        if (unpausableDeal != Deal.NO_DEAL) {
            onNotNowClick()
        } else {
            activity?.let(Activity::finish)
        }
    }

    /**
     * Both options finish the activity: "not ready" marks the message as postponed, while "do not
     * refeature" acknowledges the message.
     */
    private fun addBottomSheetOptions(builder: MultiOptionBottomSheetDialogFragment.Builder) {
        builder.addOption(getStringForTest(R.string.unpause_not_now_not_ready), View.OnClickListener {
                    featureUsageConfiguration.setMessagePostponed()
                    unpauseTracker.trackNotReady()
                    activity?.finish()
                })
        builder.addOption(getStringForTest(R.string.unpause_not_now_do_not_refeature), View.OnClickListener {
                    messageController.acknowledge(message)
                    unpauseTracker.trackDontWant()
                    activity?.finish()
                })
    }

    /**
     * Every string used by the not-now sheet passes through this one open method, so a subclass
     * can replace the lookup.
     */
    protected open fun getStringForTest(messageResid: Int): String {
        return getString(messageResid)
    }

    /**
     * The progress view stays up until UnpauseResultHandler responds; the retry button in
     * showUnpauseError calls this method again.
     */
    fun onUnpauseDeal() {
        showProgressView()
        controller.unpauseDeal(unpausableDeal.ids.dealId, UnpauseResultHandler())
    }

    override fun onDestroyView() {
        // Outstanding controller requests are cancelled before the superclass tears the view down,
        // and the holder is unbound last.
        controller.cancelAllRequest()
        super.onDestroyView()
        fragmentViewHolder.unbind()
    }

    fun showDefaultError() {
        // Both the OK button and cancelling the dialog finish the activity, so the screen is never
        // left open without a usable deal.
        alerts.createDialog(activity)
            .setTitle(R.string.empty)
            .setMessage(R.string.general_error_general_error)
            .setPositiveButton(R.string.general_general_ok) { _, _ -> activity?.finish() }
            .setOnCancelListener { activity?.finish() }
            .show()
    }

    fun showUnpauseError() {
        // Retry sends the unpause request again, while cancel or dismiss goes from the progress
        // view back to the content view.
        alerts.createDialog(activity)
                .setTitle(R.string.error_request_fail_retry_title)
                .setMessage(R.string.error_request_fail_retry_message)
                .setPositiveButton(R.string.error_request_fail_retry_action) { _, _ -> onUnpauseDeal() }
                .setNegativeButton(R.string.general_general_cancel) { _, _ -> showContentView() }
                .setOnCancelListener { showContentView() }
                .show()
    }

    /**
     * One handler instance serves the deal fetch and is created when the fragment is constructed.
     */
    private val dealReceiver: AsyncRequest.RequestHandler<Deals> = FetchDealHandler()

    internal inner class FetchDealHandler : AsyncRequest.RequestHandler<Deals> {
        override val onSuccess: (Request<Deals, *>, Response<*, Deals>) -> Unit = { _, response ->
            if (response.body == null || response.body.isEmpty()) {
                showDefaultError()
            } else {
                handleDealResponse(response.body.first())
            }
        }

        override val onError: (Request<Deals, *>, Response<*, Deals>?, Throwable?) -> Unit = { _, _, _ ->
            showDefaultError()
        }
    }

    /**
     * Supplies the button listeners for UnpauseAlert: cancel dismisses the dialog and tracks it,
     * and confirm starts the unpause request and tracks the confirmation.
     */
    internal inner class ConfirmUnpauseAction : UnpauseAlert.Actions {

        override fun onCancelAction(): DialogInterface.OnClickListener {
            return DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
                unpauseTracker.trackCancelConfirmation()
            }
        }

        override fun onConfirmAction(): DialogInterface.OnClickListener {
            return DialogInterface.OnClickListener { _, _ ->
                onUnpauseDeal()
                unpauseTracker.trackUnpauseConfirmed()
            }
        }
    }

    internal inner class UnpauseResultHandler : AsyncRequest.RequestHandler<TransportResult> {

        /**
         * The message is acknowledged on every success response, but the success screen replaces
         * R.id.content only when the body is non-null.
         */
        override val onSuccess: (Request<TransportResult, *>, Response<*, TransportResult>) -> Unit = { _, response ->
            messageController.acknowledge(message)
            response.body?.let {
                fragmentTransactionsUtil.replace(
                    fragmentManager,
                    R.id.content,
                    UnpauseSuccessFragment()
                )
            }
        }

        /**
         * Any error, with or without a response, opens the retry dialog.
         */
        override val onError: (Request<TransportResult, *>, Response<*, TransportResult>?, Throwable?) -> Unit = { _, _, _ ->
            showUnpauseError()
        }
    }

    companion object {

        fun create(unpauseMessage: UnpauseMessage): UnpauseFragment {
            // Stores the message under "MESSAGE", the same key that UnpauseFragment$$ExtraInjector
            // reads back into the message field.
            return ArgumentFactory.getInstance().set(UnpauseFragment(), "MESSAGE", unpauseMessage)
        }
    }
}
