package com.velronor.merchant.auth

import android.accounts.Account

import com.velronor.merchant.domain.models.Merchant
import com.velronor.merchant.domain.models.MerchantFeatures
import com.velronor.merchant.domain.models.MerchantUser
import com.velronor.merchant.domain.models.Place

/**
 * Where the current merchant, place and merchant user are kept: the account's user data, or the
 * restrictions bundle of a restricted profile. Reads give null when nothing is stored.
 */
interface MerchantExtraData {

    fun readMerchantUuid(): String?

    fun readMerchantName(): String?

    fun readMerchantPermalink(): String?

    fun readFeatureCountry(): String?

    fun readPlaceId(): String?

    fun readPlaceName(): String?

    fun readUserId(): String?

    fun readUserFirstName(): String?

    fun readUserLastName(): String?

    fun readMerchantFeatures(): MerchantFeatures

    fun saveMerchant(account: Account, merchant: Merchant)

    fun savePlace(account: Account, place: Place)

    fun saveMerchantUser(account: Account, user: MerchantUser)
}
