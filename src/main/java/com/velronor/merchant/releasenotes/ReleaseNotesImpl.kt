/*
 * Shows a cancelable dialog with the release notes text from feature flags, at most once per app
 * version and only on installs that came from an update. showIfNeeded checks these conditions when
 * it is called, and returns an already completed Completable if they fail. Otherwise the dialog is
 * built and shown on subscription on the UI scheduler, and dismissing it stores the current
 * version in persistence and completes.
 */
package com.velronor.merchant.releasenotes

import android.app.Activity

import com.velronor.merchant.settings.AppConfiguration
import com.velronor.merchant.shared.features.FeatureFlagProvider
import com.velronor.merchant.shared.scheduler.SchedulerProvider
import com.velronor.merchant.shared.ui.Alerts
import com.velronor.merchant.shared.utils.Persistence
import com.velronor.redemption.R

import io.reactivex.Completable

class ReleaseNotesImpl(private val featureFlags: FeatureFlagProvider,
                       private val persistence: Persistence,
                       private val appConfiguration: AppConfiguration,
                       private val alerts: Alerts,
                       private val installationInfo: InstallationInfoProvider,
                       private val schedulerProvider: SchedulerProvider) : ReleaseNotes {

    override fun showIfNeeded(activity: Activity): Completable {
        return if (showReleaseNotes) {
            Completable.create { e ->
                val dialog = alerts.createDialog(activity)
                        .setTitle(R.string.dashboard_release_notes_title)
                        .setMessage(featureFlags.releaseNotes)
                        .setPositiveButton(R.string.dashboard_release_notes_positive_button, null)
                        .setCancelable(true)
                        .create()

                // Any dismissal, including a cancel by the back key, stores the version before
                // completing.
                dialog.setOnDismissListener {
                    markAsRead()
                    e.onComplete()
                }

                // Disposing the subscription removes the listener first, so the dialog closes
                // without marking the notes as read or completing.
                e.setCancellable {
                    dialog.setOnDismissListener(null)
                    dialog.dismiss()
                }

                dialog.show()
            }.subscribeOn(schedulerProvider.ui())
        } else {
            Completable.complete()
        }
    }

    private val showReleaseNotes
        get() = featureFlags.releaseNotes != null
                && installationInfo.isInstallFromUpdate
                && !shownInCurrentVersion

    private val shownInCurrentVersion
        get() = appConfiguration.version == persistence.getString(R.string.pref_release_notes_displayed_version)

    private fun markAsRead() =
            persistence.set(R.string.pref_release_notes_displayed_version, appConfiguration.version)
}
