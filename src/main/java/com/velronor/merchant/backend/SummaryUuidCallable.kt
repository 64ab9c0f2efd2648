/*
 * Returns the configured merchant uuid when called, so the summary chain reads it at subscription,
 * not at assembly.
 */
package com.velronor.merchant.backend

import com.velronor.merchant.settings.MerchantConfiguration
import java.util.concurrent.Callable

internal class SummaryUuidCallable constructor(private val merchantConfiguration: MerchantConfiguration) :
    Callable<String> {

    override fun call(): String {
        return merchantConfiguration.merchant.uuid
    }
}
