/*
 * Shows an MlsMessage as a scrolling list of component rows, or, for messages that are neither
 * modular nor generic-stats, routes its action deep link at once and leaves. onCreate tracks the
 * page and handles the push-open path. It then builds the rows from the message's template data,
 * hands them to MlsListAdapter and starts background downloads of bar chart images for each
 * StatsBar row. The downloads live in a CompositeDisposable that onPause clears and nulls and
 * onResume recreates, so images are fetched again after each return to the foreground. The action
 * button and the back key both end the screen, each with its own tracking, and back also removes
 * and acknowledges the message.
 */
package com.velronor.merchant.mlsnotifications

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import com.bumptech.glide.Glide
import com.velronor.merchant.deeplinks.DeeplinksHandler
import com.velronor.merchant.mlsnotifications.list.ui.MlsListAdapter
import com.velronor.merchant.mlsnotifications.models.ComponentModel
import com.velronor.merchant.mlsnotifications.models.InterstitialModel
import com.velronor.merchant.mlsnotifications.models.MlsMessage
import com.velronor.merchant.mlsnotifications.models.StatisticModel
import com.velronor.merchant.mlsnotifications.utils.MarkdownFormatter
import com.velronor.merchant.mlsnotifications.utils.buildMlsBarChartUrl
import com.velronor.merchant.mlsnotifications.utils.getMlsBarChartSizePixels
import com.velronor.merchant.shared.tracking.GenericMessageTracker
import com.velronor.merchant.shared.tracking.PushNotificationTracker
import com.velronor.merchant.shared.utils.CustomerNameFormatter
import com.velronor.merchant.startup.PushNotificationActivity
import com.velronor.merchant.startup.StartupInteractor
import com.velronor.merchant.startup.State
import com.velronor.redemption.R
import com.petertackage.kotlinoptions.None
import com.petertackage.kotlinoptions.Option
import com.petertackage.kotlinoptions.optionOf
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import timber.log.Timber
import android.widget.Button

class LandingScreenActivity : PushNotificationActivity() {

    /**
     * -1 means no NOTIFICATION_ID extra was supplied; any other value marks the screen as opened
     * from a push, which turns on push handling in onCreate.
     */
    @JvmField
    var notificationId = -1

    /**
     * Filled from the required MESSAGE extra by the extra injector; onCreate reads it straight
     * away, so it must be set before then.
     */
    lateinit var message: MlsMessage

    @BindView(R.id.recycler_view) lateinit var recyclerView: RecyclerView
    @BindView(R.id.action_button) lateinit var actionButton: Button
    lateinit var notificationListManager: NotificationsListManager
    lateinit var deeplinkHandler: DeeplinksHandler
    lateinit var genericMessageTracker: GenericMessageTracker
    lateinit var pushTracker: PushNotificationTracker
    lateinit var markdownFormatter: MarkdownFormatter
    lateinit var customerNameFormatter: CustomerNameFormatter
    lateinit var startupInteractor: StartupInteractor

    private lateinit var listAdapter: MlsListAdapter
    private lateinit var interstitial: InterstitialModel
    /**
     * Stays empty unless the interstitial carries a stats block; the generic list yields a
     * StatsBlock row either way.
     */
    private var statsBlockList: List<StatisticModel> = emptyList()

    /**
     * Null between onPause and onResume; onResume uses that null as its signal to restart the
     * downloads.
     */
    private var disposables: CompositeDisposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        disposables?.clear()
        disposables = CompositeDisposable()

        genericMessageTracker.trackPage(message.templateId)
        // Skipped when restoring from saved state, so a recreated activity does not track the push
        // open or follow the deep link a second time.
        if (notificationId != -1 && savedInstanceState == null) {
            handlePushMessage()
        }
        if (shouldShowInterstitial()) {
            // processMessage must run before createList, because the generic list reads
            // interstitial and statsBlockList.
            processMessage()
            val models = createList()
            createRecyclerView(models)
            setActionButtonLabel()
            val disposable = updateImages(models)
            disposables?.add(disposable)
        }
    }

    override fun onResume() {
        super.onResume()
        // Right after onCreate the container is still set, so this only fires after an onPause has
        // nulled it; the list is rebuilt only to find the StatsBar rows again, reusing the
        // interstitial cached in onCreate.
        if (disposables == null && shouldShowInterstitial()) {
            disposables = CompositeDisposable()
            disposables?.add(updateImages(createList()))
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancels any in-flight bitmap downloads. The container is nulled, so later adds are
        // ignored until onResume restarts the downloads.
        disposables?.clear()
        disposables = null
    }

    private fun shouldShowInterstitial() = message.isModularNotification() || message.isMlmGenericStats()

    /**
     * For a plain message the open is tracked with its deep link, the link is resolved against the
     * logged-in state and acted on, and the screen then backs out, which also removes and
     * acknowledges the message. Interstitial messages are only tracked, with no link, and stay
     * open.
     */
    private fun handlePushMessage() {
        if (!shouldShowInterstitial()) {
            val deeplink = message.actionDeepLink
            pushTracker.trackGenericMsgPushOpened(message.templateId, deeplink)

            if (deeplink != null) {
                val loggedInState = startupInteractor.getLoggedInUserState(State.Finish, intent)
                val uri = Uri.parse(deeplink)
                val state = deeplinkHandler.handleUrl(loggedInState, this, uri)
                handleState(state)
            }
            onBackPressed()
        } else {
            pushTracker.trackGenericMsgPushOpened(message.templateId, null)
        }
    }

    private fun handleState(state: State) {
        // ActionableState navigates and then finishes; the two deep-link failure states show a
        // dialog and finish when it calls back; every other state finishes at once.
        when (state) {
            is State.ActionableState -> {
                startupInteractor.handleNavigation(this, state)
                finish()
            }
            State.UnHandledDeepLink -> deeplinkHandler.showUnHandledDeepLinkDialog(this) { finish() }

            State.NoAccessDeepLink -> deeplinkHandler.showNoAccessDeepLinkDialog(this) { finish() }

            else -> finish()
        }
    }

    /**
     * Caches the interstitial for the row builders; statsBlockList keeps its previous value when
     * there is no stats block.
     */
    private fun processMessage() {
        interstitial = message.templateData.interstitial
        if (interstitial.hasStatsBlock()) {
            statsBlockList = interstitial.statBlock
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the superclass handling, so the message is acknowledged on every back press,
        // including the one handlePushMessage triggers.
        notificationListManager.removeAndAcknowledge(message)
    }

    private fun createRecyclerView(models: List<ComponentModel>) {
        listAdapter = MlsListAdapter(models, markdownFormatter, customerNameFormatter)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = listAdapter
        listAdapter.notifyDataSetChanged()
        attachToScroll(recyclerView)
    }

    private fun attachToScroll(recyclerView: RecyclerView) {
        // The baseline is taken once, when the list is attached; from then on each scroll event
        // whose first visible row lies past that baseline reports a scroll, so a long scroll can
        // report several times.
        firstVisiblePosition = getFirstVisiblePosition()
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (getFirstVisiblePosition() > firstVisiblePosition) {
                    genericMessageTracker.trackScroll()
                }
            }
        })
    }

    private fun getFirstVisiblePosition(): Int {
        return (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
    }

    /**
     * Pairs each row with its list index, keeps only StatsBar rows and downloads all their chart
     * images on the computation scheduler, then hands each (index, bitmaps) pair to the adapter on
     * the UI thread. For rows [Header, StatsBar, Divider, StatsBar], downloads run for indices 1
     * and 3 and the adapter gets two updates. An error is logged and ends the stream.
     */
    private fun updateImages(models: List<ComponentModel>): Disposable {
        return Observable.just(models)
                .map { it.mapIndexed { index, model -> index to model } }
                .flatMapIterable { it }
                .filter { it.second is ComponentModel.StatsBar }
                .map { it.first to it.second as ComponentModel.StatsBar }
                .flatMapSingle(this::download)
                .subscribeOn(schedulerProvider.computation())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    listAdapter.updateBitmap(it)
                }, {
                    Timber.e(it)
                })
    }

    private fun download(pair: Pair<Int, ComponentModel.StatsBar>): Single<Pair<Int, List<Option<Bitmap>>>> {
        val (index, bar) = pair
        // Carries the row index through so the adapter knows which row the bitmaps belong to.
        return downloadImages(this, createListOfUrl(bar))
                .map { index to it }
    }

    /**
     * One chart URL per stat, built from its leftLabelUrl and the screen's display metrics; a bar
     * with three stats yields three URLs.
     */
    private fun createListOfUrl(bar: ComponentModel.StatsBar) = bar.stats.map { buildMlsBarChartUrl(it.leftLabelUrl, resources.displayMetrics) }

    private fun createList(): List<ComponentModel> = if (message.isModularNotification()) createModularList() else createMlmGenericList()

    /**
     * Always four rows in this order; the educational title and text are null when the
     * interstitial has no educational part.
     */
    private fun createMlmGenericList(): List<ComponentModel> {
        return sequence {
            yield(ComponentModel.Header(message.subject, message.messageText, message.templateData.icon))
            yield(ComponentModel.Divider(ComponentModel.TYPE.DIVIDER.type))
            yield(ComponentModel.StatsBlock(ComponentModel.TYPE.STATS_BLOCK.type, false, statsBlockList))
            yield(ComponentModel.Educational(interstitial.educational?.title, interstitial.educational?.text))
        }.toList()
    }

    /**
     * The header comes first, followed by the template's own components in the order given.
     */
    private fun createModularList(): List<ComponentModel> {
        return sequence {
            yield(ComponentModel.Header(message.subject, message.messageText, message.templateData.icon))
            yieldAll(message.templateData.listComponents)
        }.toList()
    }

    /**
     * Collects one Option per URL into a single list; because downloadBitmap turns failures into
     * None, one bad image does not fail the whole row.
     */
    private fun downloadImages(context: Context, items: List<String>): Single<List<Option<Bitmap>>> {
        return Observable.fromIterable(items)
                .flatMapSingle { downloadBitmap(context, it) }
                .toList()
    }

    /**
     * Glide's submit(...).get() blocks until the bitmap is ready, which is why it runs inside
     * fromCallable on the background scheduler chosen in updateImages. The image is centre-cropped
     * to a square of getMlsBarChartSizePixels pixels on each side; a null result or any exception
     * yields None.
     */
    private fun downloadBitmap(context: Context, url: String): Single<Option<Bitmap>> {
        return Single.fromCallable {

            try {
                val pixels = getMlsBarChartSizePixels(resources.displayMetrics)
                val optionBitmap = Glide.with(context)
                        .asBitmap()
                        .load(url)
                        .centerCrop()
                        .submit(pixels, pixels)
                        .get()

                optionOf(optionBitmap)
            } catch (ex: Exception) {
                None
            }
        }
    }

    @OnClick(R.id.action_button)
    fun doAction() {
        // With a deep link, the tap is tracked and the link is routed the same way as on the push
        // path; without one, the tap is tracked as a close. finish() runs in both cases, whatever
        // handleState did.
        message.actionDeepLink?.let {
            genericMessageTracker.trackGoToScreen(message.templateId, it)
            val loggedInState = startupInteractor.getLoggedInUserState(State.Finish, intent)
            val uri = Uri.parse(it)
            val state = deeplinkHandler.handleUrl(loggedInState, this, uri)
            handleState(state)
        } ?: genericMessageTracker.trackClose()
        finish()
    }

    private fun setActionButtonLabel() {
        // Falls back to the string resource mls_action_got_it when the message has no action
        // label.
        actionButton.text = message.actionLabel ?: getString(R.string.mls_action_got_it)
    }

    companion object {
        /**
         * Held in the companion object, so every instance shares one value; it stays -1 until
         * attachToScroll records a baseline.
         */
        private var firstVisiblePosition: Int = -1
    }
}
