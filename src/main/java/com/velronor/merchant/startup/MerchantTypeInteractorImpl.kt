/*
 * Answers both merchant-type checks by reading the matching flag from the injected DisplayOptions
 * on every call, and keeps no state of its own.
 */
package com.velronor.merchant.startup

import com.velronor.merchant.shared.DisplayOptions

class MerchantTypeInteractorImpl(private val displayOptions: DisplayOptions) : MerchantTypeInteractor {

	override fun isGrouponPlusMerchant(): Boolean {
		return displayOptions.isGrouponPlusMerchant
	}

	override fun isGroupon2Merchant(): Boolean {
		return displayOptions.isGroupon2Merchant
	}
}
