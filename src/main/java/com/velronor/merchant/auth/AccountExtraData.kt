/*
 * Stores and reads merchant, place and user details as account user data through AndroidAccounts,
 * under fixed "merchant:" keys. The save methods write each field as a string, and most read
 * methods return the stored value directly. readMerchantFeatures rebuilds features from the role
 * key plus a JSON blob, and falls back to separate per-feature keys when the blob is blank, cannot
 * be parsed or parses to null. Role strings map to MerchantAccessLevel, with REDEMPTION_ONLY as
 * the default.
 */
package com.velronor.merchant.auth

import android.accounts.Account

import com.velronor.merchant.backend.transport.GsonFactory
import com.velronor.merchant.backend.transport.global.JsonFeaturesWrapper
import com.velronor.merchant.backend.transport.utils.MerchantFeaturesTransformer
import com.velronor.merchant.domain.models.Merchant
import com.velronor.merchant.domain.models.MerchantAccessLevel
import com.velronor.merchant.domain.models.MerchantFeatures
import com.velronor.merchant.domain.models.MerchantUser
import com.velronor.merchant.domain.models.Place
import com.velronor.merchant.shared.utils.Serializer

import timber.log.Timber

class AccountExtraData(private val accounts: AndroidAccounts) : MerchantExtraData {

    override fun readMerchantUuid(): String? {
        return accounts.getUserData("merchant:uuid")
    }

    override fun readMerchantName(): String? {
        return accounts.getUserData("merchant:name")
    }

    /**
     * An empty stored permalink is logged as an error and replaced by the merchant UUID, so a
     * merchant saved without a permalink still yields an identifier.
     */
    override fun readMerchantPermalink(): String? {
        return accounts.getUserData("merchant:permalink").let { permalink ->
            when {
                permalink.isEmpty() -> {
                    Timber.e("Permalink is missing")
                    readMerchantUuid()
                }
                else -> permalink
            }
        }
    }

    override fun readFeatureCountry(): String? {
        return accounts.getUserData("merchant:featureCountry")
    }

    override fun readPlaceId(): String? {
        return accounts.getUserData("merchant:place_id")
    }

    override fun readPlaceName(): String? {
        return accounts.getUserData("merchant:place_name")
    }

    override fun readUserId(): String? {
        return accounts.getUserData("merchant:user_id")
    }

    override fun readUserFirstName(): String? {
        return accounts.getUserData("merchant:userFirstName")
    }

    override fun readUserLastName(): String? {
        return accounts.getUserData("merchant:userLastName")
    }

    /**
     * The role is read before the try and passed to both the JSON path and the fallback path, so a
     * blank or unknown role yields REDEMPTION_ONLY either way.
     */
    override fun readMerchantFeatures(): MerchantFeatures {
        val role = readAccessLevel(readRole())

        // Any exception thrown while reading or parsing is caught and logged, and control then
        // drops to the per-key fallback below.
        try {
            val featurejson = readFeatures()
            if (!featurejson.isBlank()) {
                val features = GsonFactory.getGson().fromJson(featurejson, JsonFeaturesWrapper::class.java)
                // Gson returns null for input such as the JSON literal null, and that case also
                // falls through to the fallback.
                if (null != features) return MerchantFeaturesTransformer().fromJson(role, features)
            }
        } catch (ex: Exception) { Timber.e(ex, "Error when reading features")}

        // fall back to the features stored as separate keys
        return getMerchantFeatures(role)
    }

    /**
     * The role is stored apart from the feature JSON because readMerchantFeatures reads it on its
     * own and hands it to MerchantFeaturesTransformer.fromJson.
     */
    override fun saveMerchant(account: Account, merchant: Merchant) {
        setUd(account, "merchant:uuid", merchant.uuid)
        setUd(account, "merchant:name", merchant.name)
        setUd(account, "merchant:permalink", merchant.permalink)
        setUd(account, "merchant:featureCountry", merchant.featureCountry)

        setUd(account, "merchant:role", merchant.features.accessLevel.toString())

        val featureJson = GsonFactory.getGson().toJson(MerchantFeaturesTransformer().fromModel(merchant.features))
        setUd(account, "merchant:featurejson", featureJson)
    }

    override fun savePlace(account: Account, place: Place) {
        setUd(account, "merchant:place_id", place.id)
        setUd(account, "merchant:place_name", place.name)
    }

    override fun saveMerchantUser(account: Account, user: MerchantUser) {
        setUd(account, "merchant:user_id", user.id)
        setUd(account, "merchant:userFirstName", user.firstName)
        setUd(account, "merchant:userLastName", user.lastName)
    }

    /**
     * Builds features from the role and from the paymentEnabled, bookingEnabled and redeemByName
     * keys, each converted by Serializer.toBoolean.
     */
    private fun getMerchantFeatures(role: MerchantAccessLevel): MerchantFeatures {
        return MerchantFeatures(role)
                .withPayments(Serializer.toBoolean(accounts.getUserData("merchant:paymentEnabled")))
                .withBookings(Serializer.toBoolean(accounts.getUserData("merchant:bookingEnabled")))
                .copy(hasRedeemByName = Serializer.toBoolean(accounts.getUserData("merchant:redeemByName")))
    }

    /**
     * A blank role, such as "" or only spaces, maps to REDEMPTION_ONLY without calling valueOf.
     */
    private fun readAccessLevel(role: String): MerchantAccessLevel {
        return if (role.isNotBlank()) getAccessLevel(role)
        else MerchantAccessLevel.REDEMPTION_ONLY
    }

    /**
     * valueOf matches exact constant names only. Any other string raises IllegalArgumentException,
     * which is logged at wtf level and mapped to REDEMPTION_ONLY.
     */
    private fun getAccessLevel(role: String): MerchantAccessLevel {
        return try {
            MerchantAccessLevel.valueOf(role)
        } catch (iex: IllegalArgumentException) {
            Timber.wtf(role, iex)
            MerchantAccessLevel.REDEMPTION_ONLY
        }
    }

    private fun readFeatures(): String {
        return accounts.getUserData("merchant:featurejson")
    }

    private fun readRole(): String {
        return accounts.getUserData("merchant:role")
    }

    private fun setUd(account: Account, key: String, value: String) {
        accounts.setUserData(account, key, value)
    }

    companion object {

    }
}
