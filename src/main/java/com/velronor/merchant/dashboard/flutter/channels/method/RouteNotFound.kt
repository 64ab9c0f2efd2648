/*
 * Unchecked exception that exposes its constructor message through the overridden message
 * property.
 */
package com.velronor.merchant.dashboard.flutter.channels.method

class RouteNotFound(override val message: String) : RuntimeException(message)
