/*
 * Startup failures that carry a numeric code, which StartupActivity shows as the retry dialog
 * title. Each wrapper takes the wrapped throwable's message and cause as its own, not the
 * throwable itself. The codes are 9001 for closing the app, 9002 for update checks and 9003 for
 * remote configuration.
 */
package com.velronor.merchant.startup

sealed class StartupError(message: String?, cause: Throwable?) : Throwable(message, cause) {

    abstract val code: Int

    class CloseAppThrowable(private val throwable: Throwable) : StartupError(throwable.message, throwable.cause) {

        override val code = 9001
    }

    class GroundControlThrowable(private val throwable: Throwable) : StartupError(throwable.message, throwable.cause) {

        override val code = 9002
    }

    class FireBaseRemoteConfigurationThrowable(private val throwable: Throwable) : StartupError(throwable.message, throwable.cause) {

        override val code = 9003
    }

    class MerchantFeatureFlagsThrowable protected constructor() : StartupError(null, null) {

        override val code = 0
    }
}
