/*
 * Supplies the configured merchant uuid as a Callable, read afresh on each call, so Rx sources can
 * defer reading it.
 */
package com.velronor.merchant.backend

import com.velronor.merchant.settings.MerchantConfiguration

import java.util.concurrent.Callable

class MerchantUuidCallable(private val merchantConfiguration: MerchantConfiguration) : Callable<String> {

    override fun call(): String {
        return merchantConfiguration.merchant.uuid
    }
}
