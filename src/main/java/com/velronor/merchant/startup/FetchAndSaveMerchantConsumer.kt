/*
 * RxJava consumer that takes a fetched Merchant and keeps only its featureCountry. It copies uuid,
 * name, permalink and features from the outer object's configured merchant, then saves the result
 * through the outer login together with the configured place.
 */
package com.velronor.merchant.startup

import com.velronor.merchant.domain.models.Merchant

import io.reactivex.functions.Consumer

internal class FetchAndSaveMerchantConsumer(private val outer: FetchMerchantDataImpl) : Consumer<Merchant> {

	override fun accept(merchant: Merchant) {
		val newMerchant = Merchant(
			outer.merchantConfiguration.merchant.uuid,
			outer.merchantConfiguration.merchant.name,
			outer.merchantConfiguration.merchant.permalink,
			merchant.featureCountry,
			outer.merchantConfiguration.merchant.features
		)
		outer.login.saveMerchant(newMerchant, outer.merchantConfiguration.place)
	}
}
