/*
 * Declares a hook to be called when the application is created.
 */
package com.velronor.merchant.releasenotes

interface StartCounter {
    fun onApplicationCreate()
}
