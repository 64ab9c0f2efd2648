/*
 * Shows a hidden debug settings screen. It loads preferences from XML, shows the remote config
 * fetch status and the age of the last fetch, lists each feature flag as a row, and adds a "Clear
 * Message" button to the view. onCreate injects non-view dependencies and then builds the
 * preferences. onCreateView adds the button before binding views, and onDestroyView releases that
 * binding.
 */
package com.velronor.merchant.settings.debug

import android.os.Bundle
import android.preference.Preference
import android.preference.PreferenceCategory
import android.preference.PreferenceManager
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import butterknife.OnClick

import com.velronor.merchant.FlavorConfig
import com.velronor.merchant.settings.preferences.BetterPreferenceFragment
import com.velronor.merchant.shared.inject.Dependencies
import com.velronor.merchant.shared.inject.Unbinder
import com.velronor.merchant.shared.tracking.AnalyticsEvent
import com.velronor.merchant.shared.tracking.AnalyticsTracker
import com.velronor.merchant.shared.ui.DynamicUiBuilder
import com.velronor.merchant.shared.utils.Persistence
import com.velronor.merchant.shared.utils.TimeProvider
import com.velronor.merchant.sync.push.firebase.RemoteConfigurationInfo
import com.velronor.redemption.R

import javax.inject.Inject

class DebugSettingsFragment : BetterPreferenceFragment() {

    @Inject lateinit var remoteConfigInfo: RemoteConfigurationInfo
    @Inject lateinit var timeProvider: TimeProvider
    @Inject lateinit var analytics: AnalyticsTracker
    @Inject lateinit var persistence: Persistence
    @Inject lateinit var flavor: FlavorConfig

    /**
     * Starts as NO_UNBINDER so the field has a value before onCreateView assigns the real
     * unbinder.
     */
    private var unbinder: Unbinder = Unbinder.NO_UNBINDER

    /**
     * Bound to the button that createMessageButton adds with id button2. It writes 0 as the last
     * message check timestamp, and apply saves this asynchronously.
     */
    @OnClick(android.R.id.button2)
    fun onClearMessagesClicked() {
            PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putLong(getString(R.string.pref_last_message_check_timestamp), 0).apply()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setupFeatureFlag and analytics.log, which read the lateinit fields.
        Dependencies.injectButViews(this)
        // The XML must be loaded first, because the findPreference calls that follow expect these
        // keys to exist.
        addPreferencesFromResource(R.xml.hidden_settings)
        setupFeatureFlag()
        analytics.log(activity, AnalyticsEvent("debug_settings_opened", "pageView", "DebugSettingsFragment", null))
    }

    private fun setupFeatureFlag() {
        // A null fetch status is shown as "UNKNOWN".
        findPreference(getString(R.string.fetch_status)).setSummary((remoteConfigInfo.getLastFetchStatus() ?: "UNKNOWN").toString())

        val fetchTimeMillis = remoteConfigInfo.getFetchTimeMillis()
        findPreference(getString(R.string.last_fetch)).setSummary(if (fetchTimeMillis != null) calculateLastFetchTime(fetchTimeMillis) else "Never")
        val featurePref = findPreference(getString(R.string.feature_flag_preference))

        // The flag rows are added only when this preference is a PreferenceCategory; for any other
        // type no flags are listed.
        if (featurePref is PreferenceCategory) {
            remoteConfigInfo.flags.map { createPreference(it.key, it.value) }.forEach(featurePref::addPreference)
        }
    }

    private fun calculateLastFetchTime(fetchTime: Long): String {
        // Example: now is 10:05:30 and the fetch was at 10:00:00, so the delta is 330000 ms, and
        // 330000 / 60000 = 5 gives "5 minutes ago". Integer division truncates, so anything under
        // a minute reads "0 minutes ago". A fetch time later than the clock gives a negative
        // delta.
        val deltaTimeMillis = timeProvider.currentTime.time - fetchTime
        return when {
            deltaTimeMillis < 0 -> "Welcome Time Traveler!"
            else -> (deltaTimeMillis / DateUtils.MINUTE_IN_MILLIS).toString() + " minutes ago"
        }
    }

    private fun createPreference(key: String, value: String): Preference {
        return Preference(activity).apply {
            title = key
            summary = value
        }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        // The cast assumes the superclass view is a ViewGroup; any other type throws
        // ClassCastException.
        val view = super.onCreateView(inflater, parent, savedInstanceState) as ViewGroup
        addDynamicButtons(view)
        // Binding happens after the button is added, so @OnClick can find button2 in the view.
        unbinder = Dependencies.injectViewsWithForUnbinder(this, view)
        return view
    }

    private fun addDynamicButtons(view: ViewGroup) {
        view.addView(createMessageButton())
    }

    private fun createMessageButton(): View {
        return DynamicUiBuilder.createButton(activity, "Clear Message", android.R.id.button2)
    }

    override fun onDestroyView() {
        // Unbinds before super tears down the view.
        unbinder.unBind()
        super.onDestroyView()
    }
}
