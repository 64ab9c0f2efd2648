/*
 * Declares two boolean checks that classify the current merchant's type.
 */
package com.velronor.merchant.startup

interface MerchantTypeInteractor {
	fun isGrouponPlusMerchant(): Boolean
	fun isGroupon2Merchant(): Boolean
}
