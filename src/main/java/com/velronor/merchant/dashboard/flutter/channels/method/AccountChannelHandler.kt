/*
 * Handles Flutter method calls on the "account" channel, choosing an update by the call's method
 * name: signed-in user, staging flag, merchant account or access token. Each branch reads string
 * arguments from the call, turns the JSON ones into objects with one shared Gson, and runs the
 * update inside evaluate, which answers null once the block returns. updateUser sets the country,
 * writes the account through MerchantAccounts, passes the token to updateAccessToken, clears
 * pending notifications and schedules a message sync, in that order. A missing required argument
 * throws at its !! before any update starts.
 */
package com.velronor.merchant.dashboard.flutter.channels.method

import android.app.Activity

import com.google.gson.Gson
import com.velronor.merchant.auth.AndroidAccounts
import com.velronor.merchant.auth.Login
import com.velronor.merchant.auth.MerchantAccounts
import com.velronor.merchant.backend.transport.global.JsonFeaturesWrapper
import com.velronor.merchant.backend.transport.utils.MerchantFeaturesTransformer
import com.velronor.merchant.domain.models.AuthToken
import com.velronor.merchant.domain.models.LoggedInUser
import com.velronor.merchant.domain.models.Merchant
import com.velronor.merchant.domain.models.MerchantUser
import com.velronor.merchant.domain.models.Place
import com.velronor.merchant.domain.models.UserNameAndPassword
import com.velronor.merchant.settings.CountryConfiguration
import com.velronor.merchant.settings.MerchantConfiguration
import com.velronor.merchant.shared.utils.Persistence
import com.velronor.merchant.sync.JobServiceLauncher
import com.velronor.merchant.sync.push.PushRegistrations
import com.velronor.redemption.R

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import javax.inject.Singleton

@Singleton
class AccountChannelHandler(
    private val merchantConfiguration: MerchantConfiguration,
    private val countryConfiguration: CountryConfiguration,
    private val accounts: AndroidAccounts,
    private val login: Login,
    private val pushRegistrations: PushRegistrations,
    private val jobServiceLauncher: JobServiceLauncher,
    private val accountManager: MerchantAccounts,
    private val persistence: Persistence
) : ChannelHandler {

  /**
   * Created on the first call that parses JSON and then reused by every branch.
   */
  private val gson by lazy { Gson() }

  override val name = "account"

  override fun invoke(context: Activity, call: MethodCall, result: MethodChannel.Result) {
    when {
      // user and credentials arrive as JSON strings; token and country arrive as plain strings.
      call.method == "updateUser" -> result.evaluate {
        updateUser(
            gson.fromJson<JsonUser>(call.get<String>("user")!!, JsonUser::class.java),
            gson.fromJson<JsonCredentials>(call.get<String>("credentials")!!, JsonCredentials::class.java),
            AuthToken(call.get<String>("token")!!),
            call.get<String>("country")!!)
      }
      call.method == "updateStaging" -> result.evaluate {
        // parseBoolean ignores case, so "TRUE" gives true and any other text, such as "yes", gives
        // false.
        updateStaging(
            java.lang.Boolean.parseBoolean(call.get<String>("isStaging")!!)
        )
      }
      call.method == "updateAccount" -> result.evaluate {
        updateAccount(
            gson.fromJson<JsonFeaturesWrapper>(call.get<String>("features")!!,
                JsonFeaturesWrapper::class.java),
            gson.fromJson<JsonMerchant>(call.get<String>("merchant")!!, JsonMerchant::class.java))
      }
      call.method == "updateAccessToken" -> result.evaluate {
        updateAccessToken(AuthToken(call.get<String>("accessToken")!!))
      }
      else -> result.notImplemented()
    }
  }

  /**
   * Does nothing if the token equals the configured one or if no account is logged in; otherwise
   * the cached token is invalidated before the new one is stored on the account.
   */
  private fun updateAccessToken(authToken: AuthToken) {
    if (merchantConfiguration.authToken != authToken) {
      accounts.getLoggedInAccount()?.let { account ->
        merchantConfiguration.invalidateCachedAuthToken()
        accounts.setAuthToken(account, null, authToken.token)
      }
    }
  }

  private fun updateStaging(staging: Boolean) {
    // Stored under the use_staging_servers resource string as the key.
    persistence[R.string.use_staging_servers] = staging
  }

  private fun updateAccount(features: JsonFeaturesWrapper, jsonMerchant: JsonMerchant) {
    // uuid must be present; a null name, permalink or featureCountry becomes an empty string, and
    // the features come from both the wrapper and the merchant JSON.
    val merchant = Merchant(
        jsonMerchant.uuid!!,
        jsonMerchant.name.orEmpty(),
        jsonMerchant.permalink.orEmpty(),
        jsonMerchant.featureCountry.orEmpty(),
        MerchantFeaturesTransformer().fromJson(features, jsonMerchant)
    )
    login.saveMerchant(merchant, Place.NO_PLACE)
  }

  private fun updateUser(user: JsonUser, credentials: JsonCredentials, token: AuthToken,
                         countryId: String) {
    // The country is set before the account is written.
    countryConfiguration.setCountryId(countryId)
    val userToSave = LoggedInUser(
        UserNameAndPassword(credentials.email, credentials.password),
        token, emptyList(), Place.NO_PLACE,
        MerchantUser(user.id, user.firstName, user.lastName))

    val intentToUseForCreatingAccount = accountManager.createResultIntent(userToSave)
    // The result intent built from userToSave is passed back in with that same user.
    accountManager.updateAccountFromIntent(true, "com.velronor.merchant.access",
        intentToUseForCreatingAccount, userToSave)
    // updateAccessToken writes only to the account that getLoggedInAccount returns, so it runs
    // after the account update.
    updateAccessToken(token)
    pushRegistrations.clearAllPendingNotifications()
    jobServiceLauncher.scheduleMessageSync()
  }
}
