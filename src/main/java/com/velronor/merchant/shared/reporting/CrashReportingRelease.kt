package com.velronor.merchant.shared.reporting

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.velronor.merchant.domain.errors.OfflineException

import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.nio.charset.Charset
import java.util.Locale

import javax.inject.Singleton
import javax.net.ssl.SSLHandshakeException

/**
 * Release (prod) implementation, actually logs to Crashlytics
 */
@Singleton
class CrashReportingRelease : CrashReporting {
    /**
     * Keep this declared above init: init reads it, and the lazy delegate exists only once this
     * declaration has run.
     */
    private val crashlytics: FirebaseCrashlytics by lazy {
        FirebaseCrashlytics.getInstance()
    }

    init {
        try {
            // Locale and charset are recorded once at construction; later changes to the default
            // locale are not reported.
            setString("LOCALE", Locale.getDefault().toString())
            setString("CHARSET", Charset.defaultCharset().toString())
        } catch (throwable: Throwable) {
            // If we somehow failed setting these values, we want the app to still
            // function, so we need to catch any throwable here.
            throwable.printStackTrace()
        }
    }

    /**
     * Sets an integer attribute to Crashlytics.
     */
    override fun setInt(key: String, value: Int) {
        crashlytics.setCustomKey(key, value)
    }

    /**
     * Sets a string attribute to Crashlytics if the attribute is not null.
     */
    override fun setString(key: String, value: String?) {
        // A null value is dropped, so any value already set for that key stays in place.
        if (value != null) {
            crashlytics.setCustomKey(key, value)
        }
    }

    /**
     * Log exception to Crashlytics.
     */
    override fun logException(throwable: Throwable) {
        // Network failures (TLS handshake, unknown host, offline, socket timeout) and their
        // subclasses are treated as expected and never recorded.
        if (throwable !is SSLHandshakeException &&
            throwable !is UnknownHostException &&
            throwable !is OfflineException &&
            throwable !is SocketTimeoutException
        ) {
            crashlytics.recordException(throwable)
        }
    }

    /**
     * Log message to Crashlytics.
     */
    override fun log(message: String) {
        crashlytics.log(message)
    }

    override fun setUserId(id: String) {
        crashlytics.setUserId(id)
    }
}
