/*
 * Starts an IntentProxy, keeping Android Intent types out of callers.
 */
package com.velronor.merchant.shared

import com.velronor.merchant.common.IntentProxy

interface IntentLauncher {
    fun launch(intentProxy: IntentProxy)
}
