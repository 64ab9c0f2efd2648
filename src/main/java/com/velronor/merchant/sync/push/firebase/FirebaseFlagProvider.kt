package com.velronor.merchant.sync.push.firebase

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.velronor.merchant.shared.features.FeatureFlagProvider

import io.reactivex.Completable

/**
 * Feature flags from Firebase Remote Config. The instance is asked for on each use, so building
 * this reads nothing yet.
 */
class FirebaseFlagProvider(private val remoteConfig: () -> FirebaseRemoteConfig) :
        FeatureFlagProvider, FlagFetcher, RemoteConfigurationInfo {

    /**
     * Advertising ids of test devices, kept as a JSON array of strings; none when unset or
     * unreadable.
     */
    override val testDevices: List<String>
        get() = try {
            Gson().fromJson(remoteConfig().getString(KEY_TEST_DEVICES), Array<String>::class.java)?.toList()
                    ?: emptyList()
        } catch (e: JsonSyntaxException) {
            emptyList()
        }

    override fun getJson(custom: String): String = remoteConfig().getString(custom)

    override val releaseNotes: String
        get() = remoteConfig().getString(KEY_RELEASE_NOTES)

    override fun fetch(): Completable = Completable.fromAction { remoteConfig().fetchAndActivate() }

    override fun getLastFetchStatus(): String? = when (remoteConfig().lastFetchStatus) {
        FirebaseRemoteConfig.LAST_FETCH_STATUS_SUCCESS -> "SUCCESS"
        FirebaseRemoteConfig.LAST_FETCH_STATUS_NO_FETCH_YET -> "NO_FETCH_YET"
        FirebaseRemoteConfig.LAST_FETCH_STATUS_FAILURE -> "FAILURE"
        FirebaseRemoteConfig.LAST_FETCH_STATUS_THROTTLED -> "THROTTLED"
        else -> null
    }

    override fun getFetchTimeMillis(): Long? = remoteConfig().fetchTimeMillis.takeIf { it >= 0 }

    override val flags: Map<String, String>
        get() = remoteConfig().all

    companion object {
        const val KEY_TEST_DEVICES = "test_devices"
        const val KEY_RELEASE_NOTES = "release_notes"
    }
}
