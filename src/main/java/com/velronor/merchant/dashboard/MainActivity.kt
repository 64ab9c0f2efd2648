/*
 * Hosts the Flutter UI and links it to native handlers. getIntent builds the launching Intent.
 * When the engine is configured, the activity injects its fields from the "DEFAULT_SCOPE" scope,
 * registers plugins, and wraps each injected handler in a message, method or async channel on the
 * engine's binary messenger. The created channels are kept in one DisposableList and the Unbinder
 * from injection is kept as a field, so onDestroy can release both.
 */
package com.velronor.merchant.dashboard

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.velronor.merchant.dashboard.flutter.DisposableList
import com.velronor.merchant.dashboard.flutter.channels.async.AsyncChannelHandler
import com.velronor.merchant.dashboard.flutter.channels.async.ChatAsyncHandler
import com.velronor.merchant.dashboard.flutter.channels.async.InAppAsyncHandler
import com.velronor.merchant.dashboard.flutter.channels.async.PersistentIdAsyncHandler
import com.velronor.merchant.dashboard.flutter.channels.message.CommunicationMessageHandler
import com.velronor.merchant.dashboard.flutter.channels.message.MessageChannelHandler
import com.velronor.merchant.dashboard.flutter.channels.message.PersistenceMessageHandler
import com.velronor.merchant.dashboard.flutter.channels.method.AccountChannelHandler
import com.velronor.merchant.dashboard.flutter.channels.method.AnalyticsMethodHandler
import com.velronor.merchant.dashboard.flutter.channels.method.ChannelHandler
import com.velronor.merchant.dashboard.flutter.channels.method.CrashlyticsChannelHandler
import com.velronor.merchant.dashboard.flutter.channels.method.FeatureFlagMethodHandler
import com.velronor.merchant.dashboard.flutter.channels.method.NavigationChannelHandler
import com.velronor.merchant.dashboard.flutter.channels.method.NotificationsEnabledChannelHandler
import com.velronor.merchant.dashboard.flutter.channels.method.ReadOnlyPersistenceChannelHandler
import com.velronor.merchant.dashboard.flutter.channels.method.SurveyMethodHandler
import com.velronor.merchant.dashboard.flutter.channels.method.TelephonyChannelHandler
import com.velronor.merchant.shared.DisplayOptions
import com.velronor.merchant.shared.inject.Dependencies
import com.velronor.merchant.shared.inject.Unbinder
import com.velronor.merchant.shared.routes.flutterParameters
import com.velronor.merchant.shared.routes.flutterRoute
import com.velronor.merchant.shared.scheduler.SchedulerProvider
import com.velronor.merchant.shared.utils.TimeProvider
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugins.GeneratedPluginRegistrant
import javax.inject.Inject

class MainActivity : FlutterActivity() {

    companion object {
        @JvmStatic
        @JvmOverloads
        fun getIntent(
                context: Context,
                flutterRoute: String? = null,
                flutterParameters: Map<ParameterKey, String> = mapOf(),
                activityParameters: Map<ParameterKey, Parcelable> = mapOf()
        ): Intent {
            val intent = Intent(context, MainActivity::class.java).apply {
                // Assigning flags replaces any others with FLAG_ACTIVITY_NEW_TASK, which lets the
                // Intent be started from a non-Activity context such as an application context.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK

                // Enum keys become their string values, e.g. {COUNTRY to "DE", DEAL_ID to "42"}
                // becomes {"country" to "DE", "dealId" to "42"}; each enum string is distinct, so
                // no entries collapse.
                val inputParameters = flutterParameters
                        .map { it.key.value to it.value }
                        .toMap()
                // Both are set through Intent extension properties from the shared routes package,
                // with the route left null when none was given.
                this.flutterParameters = inputParameters
                this.flutterRoute = flutterRoute
                // Each Parcelable becomes its own extra keyed by the enum's string value, e.g. URL
                // is stored under "url".
                activityParameters.forEach {
                    putExtra(it.key.value, it.value)
                }
            }
            return intent
        }
    }

    @Inject lateinit var timeProvider: TimeProvider
    @Inject lateinit var displayOptions: DisplayOptions
    @Inject lateinit var schedulerProvider: SchedulerProvider
    @Inject lateinit var navigation: NavigationChannelHandler
    @Inject lateinit var account: AccountChannelHandler
    @Inject lateinit var crashlytics: CrashlyticsChannelHandler
    @Inject lateinit var readOnlyPersistence: ReadOnlyPersistenceChannelHandler
    @Inject lateinit var telephony: TelephonyChannelHandler
    @Inject lateinit var featureFlag: FeatureFlagMethodHandler
    @Inject lateinit var survey: SurveyMethodHandler
    @Inject lateinit var analytics: AnalyticsMethodHandler
    @Inject lateinit var notificationsEnabled: NotificationsEnabledChannelHandler
    @Inject lateinit var communication: CommunicationMessageHandler
    @Inject lateinit var persistence: PersistenceMessageHandler
    @Inject lateinit var chat: ChatAsyncHandler
    @Inject lateinit var inApp: InAppAsyncHandler
    @Inject lateinit var persistentId: PersistentIdAsyncHandler

    private val disposables = DisposableList()

    /**
     * Starts as NO_UNBINDER so onDestroy has an Unbinder to call even if configureFlutterEngine
     * never ran.
     */
    private var unbinder: Unbinder = Unbinder.NO_UNBINDER

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        // Must run first: it fills the lateinit handler and scheduler fields, and reading any of
        // them earlier would throw UninitializedPropertyAccessException.
        unbinder = Dependencies.inject(this, "DEFAULT_SCOPE")

        GeneratedPluginRegistrant.registerWith(flutterEngine)

        val messenger = flutterEngine.dartExecutor.binaryMessenger

        messageChannels(messenger, communication, persistence).let {
            disposables.addAll(it)
        }
        methodChannels(
                messenger,
                navigation,
                account,
                crashlytics,
                readOnlyPersistence,
                telephony,
                featureFlag,
                survey,
                analytics,
                notificationsEnabled
        ).let {
            disposables.addAll(it)
        }
        asyncChannels(messenger, chat, inApp, persistentId).let {
            disposables.addAll(it)
        }
    }

    /**
     * Builds one channel per handler, in argument order, named by the handler's name; each
     * incoming call and its result are passed to the handler together with this activity, and no
     * handlers yield an empty list.
     */
    private fun messageChannels(
            messenger: BinaryMessenger,
            vararg handlers: MessageChannelHandler
    ) = handlers.map {
        FlutterMessageChannel(messenger, it.name) { call, result ->
            it(this, call, result)
        }
    }

    /**
     * Same pattern as messageChannels, using FlutterMethodChannel for ChannelHandler instances.
     */
    private fun methodChannels(
            messenger: BinaryMessenger,
            vararg handlers: ChannelHandler
    ) = handlers.map {
        FlutterMethodChannel(messenger, it.name) { call, result ->
            it(this, call, result)
        }
    }

    /**
     * Same pattern again, except that AsyncFlutterMethodChannel also receives schedulerProvider.
     */
    private fun asyncChannels(
            messenger: BinaryMessenger,
            vararg handlers: AsyncChannelHandler
    ) = handlers.map {
        AsyncFlutterMethodChannel(messenger, it.name, schedulerProvider) { call, result ->
            it(this, call, result)
        }
    }

    /**
     * The channels capture the injected handlers, so they are disposed before the scope that
     * supplied those handlers is unbound, and only then does FlutterActivity run its own teardown.
     */
    override fun onDestroy() {
        disposables.dispose()
        unbinder.unBind()
        super.onDestroy()
    }
}
