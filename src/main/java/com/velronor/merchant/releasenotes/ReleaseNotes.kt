/*
 * Declares a call returning a Completable that shows release notes on an activity.
 */
package com.velronor.merchant.releasenotes

import android.app.Activity

import io.reactivex.Completable

interface ReleaseNotes {
    fun showIfNeeded(activity: Activity): Completable
}
