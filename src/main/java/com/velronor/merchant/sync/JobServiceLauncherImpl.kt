package com.velronor.merchant.sync

import android.content.Context

/**
 * Keeps a Context but exposes nothing through the interface.
 */
class JobServiceLauncherImpl(private val context: Context) : JobServiceLauncher {
}
