/*
 * Contract for objects that release their resources when dispose is called.
 */
package com.velronor.merchant.dashboard.flutter

interface Disposable {
  fun dispose()
}
