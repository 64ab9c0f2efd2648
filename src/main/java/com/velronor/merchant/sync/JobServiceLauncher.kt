package com.velronor.merchant.sync

/**
 * Declares no members, so the type alone is what callers receive.
 */
interface JobServiceLauncher {
}
