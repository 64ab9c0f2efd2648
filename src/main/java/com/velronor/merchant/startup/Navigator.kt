/*
 * Declares one call that starts an Intent from a given Activity.
 */
package com.velronor.merchant.startup

import android.app.Activity
import android.content.Intent

interface Navigator {

	fun startActivity(context: Activity, intent: Intent)

}
