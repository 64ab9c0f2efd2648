/*
 * Abstract subclass of the AndroidX JobIntentService with the same simple name and an empty
 * companion.
 */
package com.velronor.merchant.shared.inject.base

abstract class JobIntentService : androidx.core.app.JobIntentService() {

  companion object {
  }
}
