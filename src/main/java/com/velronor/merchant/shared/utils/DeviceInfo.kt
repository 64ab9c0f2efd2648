/*
 * Exposes app version and device details. Version name and code are looked up through
 * PackageManager for the app's own package each time they are read; if the lookup fails, a
 * Timber.wtf log is written and "unknown" or 0 is returned. applicationFullVersion joins them,
 * e.g. "2.3 (41)".
 */
package com.velronor.merchant.shared.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import timber.log.Timber

class DeviceInfo(private val context: Context) {
  val applicationVersion: String
    get() {
      try {
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "unknown"
      } catch (e: PackageManager.NameNotFoundException) {
        Timber.wtf(e)
        return "unknown"
      }
    }

  val applicationVersionCode: Int
    get() {
      try {
        return context.packageManager.getPackageInfo(context.packageName, 0).versionCode
      } catch (e: PackageManager.NameNotFoundException) {
        Timber.wtf(e)
        return 0
      }
    }

  val deviceName: String
    get() = "$deviceBrand $deviceModel"

  val deviceBrand: String
    get() = android.os.Build.BRAND

  val deviceModel: String
    get() = android.os.Build.MODEL

  /**
   * Gives Java callers getOSVersion instead of the default getOsVersion.
   */
  @get:JvmName("getOSVersion")
  val osVersion: String
    get() = Build.VERSION.RELEASE

  val applicationFullVersion: String
    get() = "${applicationVersion} (${applicationVersionCode})"
}
