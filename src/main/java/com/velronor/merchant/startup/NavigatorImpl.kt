/*
 * Starts the intent directly on the activity passed in. It is marked Singleton so Toothpick can
 * keep one shared instance.
 */
package com.velronor.merchant.startup

import android.app.Activity
import android.content.Intent

import javax.inject.Singleton

@Singleton
class NavigatorImpl : Navigator {

	override fun startActivity(activity: Activity, intent: Intent) {
		activity.startActivity(intent)
	}

}
