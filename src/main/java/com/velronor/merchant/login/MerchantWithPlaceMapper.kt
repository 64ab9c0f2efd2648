/*
 * Rx mapping step that rebuilds the logged-in user's merchant with features parsed from a freshly
 * fetched JSON features wrapper. The place and the merchant's other fields come unchanged from the
 * LoggedInUser captured at construction.
 */
package com.velronor.merchant.login

import com.velronor.merchant.backend.transport.global.JsonFeaturesWrapper
import com.velronor.merchant.backend.transport.utils.MerchantFeaturesTransformer
import com.velronor.merchant.domain.models.LoggedInUser
import com.velronor.merchant.domain.models.Merchant
import com.velronor.merchant.domain.models.MerchantWithPlace

import io.reactivex.functions.Function

internal class MerchantWithPlaceMapper : Function<JsonFeaturesWrapper, MerchantWithPlace>
{
  private val loggedInUser: LoggedInUser

  public constructor(loggedInUser: LoggedInUser) : super()
  {
    this.loggedInUser = loggedInUser
  }

  /**
   * Calling this transforms into Merchant model and add it into MerchantWithPlace with place
   * model from loggedInUser
   *
   * @param it jsonFeaturesWrapper
   *
   * @return merchantWithPlace
   */
  public override fun apply(it: JsonFeaturesWrapper): MerchantWithPlace
  {
    // Only the features change here. The uuid, name, permalink and featureCountry are copied
    // across, and the JSON is parsed against the merchant's existing access level. A new
    // MerchantFeaturesTransformer is created for each mapped item.
    return MerchantWithPlace(loggedInUser.place,
        Merchant(loggedInUser.merchant.uuid, loggedInUser.merchant.name,
        loggedInUser.merchant.permalink, loggedInUser.merchant.featureCountry,
        MerchantFeaturesTransformer().fromJson(loggedInUser.merchant.features.accessLevel,
        it)))
  }
}
