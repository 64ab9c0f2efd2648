package com.velronor.merchant.shared.reporting

/**
 * Log crashes or some other progress to wherever they may need to go.
 * This is needed for debugging in the real world.
 */
interface CrashReporting {
    /**
     * Sets an integer attribute that will make a key value pair applicable to future crash logs
     */
    fun setInt(key: String, value: Int)

    /**
     * Sets a String attribute that will make a key value pair applicable to future crash logs
     */
    fun setString(key: String, value: String?)

    /**
     * Sets a message that appears in the breadcrumb section of Crashlytics logs
     */
    fun log(message: String)

    /**
     * Log an actual exception
     */
    fun logException(throwable: Throwable)

    /**
     * Set a unique identifier for the current session or user
     */
    fun setUserId(id: String)
}
