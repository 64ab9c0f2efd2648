package com.velronor.merchant.shared.reporting

import android.util.Log

import javax.inject.Singleton

import timber.log.Timber

/**
 * Custom [Timber.Tree] that forwards all important messages to [CrashReporting].
 */
@Singleton
class CrashReportingTree(private val crashReporting: CrashReporting) : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Only WARN, ERROR and ASSERT are reported; each call overwrites the same keys, so crash
        // logs carry the latest important message.
        if (isImportantMessage(priority)) {
            crashReporting.setInt(KEY_PRIORITY, priority)
            crashReporting.setString(KEY_TAG, tag)

            // Only the first line of the message is reported.
            var logMessage = message
            // Cuts at the first line break: "a" + newline + "b" gives "a"; a message starting with
            // a newline gives an empty string.
            for (thisChar in message.indices) {
                if (message[thisChar] == '\n') {
                    logMessage = message.substring(0, thisChar)
                    break
                }
            }

            crashReporting.setString(KEY_MESSAGE, logMessage)
            // Throwables logged below WARN never reach logException.
            if (t != null) {
                crashReporting.logException(t)
            }
        }
    }

    private fun isImportantMessage(priority: Int) = when (priority) {
        Log.WARN, Log.ERROR, Log.ASSERT -> true
        else -> false
    }

    private companion object {
        /**
         * The priority of the current log message.
         */
        const val KEY_PRIORITY = "priority"

        /**
         * The tag that denotes the origin of the current log message.
         */
        const val KEY_TAG = "tag"

        /**
         * The current log message up to the first new line encountered.
         *
         * This implementation could be further improved to send all lines present in the log message.
         */
        const val KEY_MESSAGE = "message"
    }
}
