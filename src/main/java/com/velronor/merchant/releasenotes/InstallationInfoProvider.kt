package com.velronor.merchant.releasenotes

interface InstallationInfoProvider {
    /**
     * Whether the app reached this version by an update rather than a fresh install.
     */
    val isInstallFromUpdate: Boolean
}
