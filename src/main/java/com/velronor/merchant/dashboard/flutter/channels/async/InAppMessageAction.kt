/*
 * Action tags that tell Flutter which kind of in-app message is sent.
 */
package com.velronor.merchant.dashboard.flutter.channels.async

enum class InAppMessageAction {
    UNPAUSE_DEAL,
    INCREASE_DEAL_CAP
}
