package com.velronor.merchant

import androidx.appcompat.app.AppCompatDelegate

import com.velronor.merchant.releasenotes.StartCounter
import com.velronor.merchant.shared.inject.Dependencies
import com.velronor.merchant.shared.reporting.CrashReporting
import com.velronor.merchant.shared.startup.StartupTimekeeper
import com.velronor.merchant.shared.tasks.cache.ModelCache
import com.velronor.merchant.shared.tracking.UserAnalyticsTracker
import com.velronor.merchant.shared.utils.Foreground
import com.velronor.merchant.surveys.SurveyInitializer
import com.velronor.merchant.sync.push.firebase.FirebaseService

import io.flutter.plugin.common.PluginRegistry
import io.flutter.plugins.firebasemessaging.FirebaseMessagingPlugin
import io.flutter.plugins.firebasemessaging.FlutterFirebaseMessagingService

import timber.log.Timber

import toothpick.Toothpick

/**
 * The timekeeper is a constructor parameter so it can be replaced; Android itself goes through the
 * no-argument constructor below.
 */
open class MerchantApplication constructor(
        timekeeper: StartupTimekeeper
) : InjectionApplication(), Foreground.Listener, PluginRegistry.PluginRegistrantCallback {

    private val timekeeper: StartupTimekeeper = timekeeper

    /**
     * Timber tree for logging, injected by toothpick as a member
     */
    lateinit var tree: Timber.Tree

    /**
     * User analytics tracker, injected by toothpick as a member
     */
    lateinit var userAnalyticsTracker: UserAnalyticsTracker

    /**
     * FirebaseService, injected by toothpick as a member
     */
    lateinit var firebaseService: FirebaseService

    /**
     * Like the fields above, filled by Dependencies.inject in startServices; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var surveyInitializer: SurveyInitializer

    lateinit var startCounter: StartCounter

    /**
     * Called when the application is starting, before any activity, service,
     * or receiver objects (excluding content providers) have been created.
     * Implementations should be as quick as possible (for example using
     * lazy initialization of state) since the time spent in this function
     * directly impacts the performance of starting the first activity,
     * service, or receiver in a process.
     *
     *
     * If you override this method, be sure to call super.onCreate().
     */
    override fun onCreate() {
        super.onCreate()
        // Timing starts after super.onCreate, so the parent application setup is outside the
        // measured span.
        timekeeper.applicationOnCreateStarted()

        // follow the system's night mode setting
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

        Foreground.get(this).addListener(this)

        // The measured span covers injection and every service started in startServicesAndTools.
        startServices()
        timekeeper.applicationOnCreateEnded()

        // Outside the measured span; makes this object the plugin registrant for the background
        // messaging service, which then calls registerWith.
        FlutterFirebaseMessagingService.setPluginRegistrant(this)
    }

    /**
     * Starts and create the main services required for this application
     */
    override fun startServices() {
        // Order matters: injection is set up, then members are filled, then services that read
        // those members start.
        startInjection()
        Dependencies.inject(this)
        startServicesAndTools()
    }

    /**
     * Called when the operating system has determined that it is a good
     * time for a process to trim unneeded memory from its process.  This will
     * happen for example when it goes in the background and there is not enough
     * memory to keep as many background processes running as desired.  You
     * should never compare to exact values of the level, since new intermediate
     * values may be added -- you will typically want to compare if the value
     * is greater or equal to a level you are interested in.
     *
     *
     * To retrieve the processes current trim level at any point, you can
     * use [android.app.ActivityManager.getMyMemoryState].
     *
     * @param level The context of the trim, giving a hint of the amount of
     * trimming the application may like to perform.
     * [.TRIM_MEMORY_COMPLETE], [.TRIM_MEMORY_MODERATE],
     * [.TRIM_MEMORY_BACKGROUND], and
     * [.TRIM_MEMORY_UI_HIDDEN] may also be received.
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Clears the model cache on every trim level, including TRIM_MEMORY_UI_HIDDEN.
        ModelCache.getInstance().clear()
    }

    /**
     * Starts the logger and the analyses Tools
     */
    private fun startServicesAndTools() {
        // Planted first so the later startup steps can log through Timber.
        startLogger()
        startCounter.onApplicationCreate()
        startMeasurePerformance()
        firebaseService.initializeApp()
        surveyInitializer.init()
    }

    /**
     * Starts the timber logger lib
     */
    protected fun startLogger() {
        Timber.plant(tree)
    }

    /**
     * Starts the performance measure tools by getting the CrashReporting instance from the injection
     */
    protected open fun startMeasurePerformance() {
        // The returned instance is discarded; only its creation in "DEFAULT_SCOPE" matters here.
        Toothpick.openScope("DEFAULT_SCOPE")
                .getInstance(CrashReporting::class.java)
    }

    override fun onBecameForeground() {
        // no impl
    }

    override fun onBecameBackground() {
        // The session referral is kept only while the app stays in the foreground.
        userAnalyticsTracker.clearSessionReferral()
    }

    override fun registerWith(registry: PluginRegistry) {
        // The registrar key is the plugin's fully qualified class name; only the messaging plugin
        // is registered.
        FirebaseMessagingPlugin.registerWith(registry.registrarFor("io.flutter.plugins.firebasemessaging.FirebaseMessagingPlugin"))
    }

    /**
     * Used by Android to create the application; it supplies the shared StartupTimekeeper.
     */
    constructor() : this(StartupTimekeeper.getInstance())

    companion object {
        // @JvmField exposes a plain mutable static field to Java callers.
        @JvmField
        var EVENT_PRIORITY_ACTIVITY: Int = 4
        const val EVENT_PRIORITY_FRAGMENT = 5
    }
}
