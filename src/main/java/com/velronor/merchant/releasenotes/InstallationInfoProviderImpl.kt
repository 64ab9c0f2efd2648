/*
 * Answers whether the app was updated by comparing the package's first install and last update
 * times, and counts application starts per app version. onApplicationCreate compares the version
 * stored in Persistence with the current one, resetting the count to 1 when they differ and
 * incrementing it otherwise, so the count survives restarts.
 */
package com.velronor.merchant.releasenotes

import android.content.Context
import android.content.pm.PackageManager

import com.velronor.merchant.shared.utils.DeviceInfo
import com.velronor.merchant.shared.utils.Persistence
import com.velronor.redemption.R

class InstallationInfoProviderImpl(private val context: Context,
                                   private val persistence: Persistence,
                                   private val deviceInfo: DeviceInfo) : InstallationInfoProvider, StartCounter {
    /**
     * Computed once per instance; equal timestamps mean the package has never been updated.
     */
    override val isInstallFromUpdate by lazy {
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            packageInfo.firstInstallTime != packageInfo.lastUpdateTime
        } catch (e: PackageManager.NameNotFoundException) {
            // A failed lookup of the own package counts as a fresh install.
            false
        }
    }

    override fun onApplicationCreate() {
        val appVersion = deviceInfo.applicationVersion
        if (startupVersion != appVersion) {
            startupVersion = appVersion
            startupCount = 1
        } else {
            startupCount++
        }
    }

    private var startupVersion: String?
        get() = persistence.getString(R.string.pref_last_startup_version)
        set(value) = persistence.set(R.string.pref_last_startup_version, value ?: "")

    var startupCount: Long
        get() = persistence.getLong(R.string.pref_startup_count_since_update)
        set(value) = persistence.set(R.string.pref_startup_count_since_update, value)
}
