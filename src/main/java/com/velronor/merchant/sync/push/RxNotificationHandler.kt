package com.velronor.merchant.sync.push

/**
 * It declares no members, so implementing it adds only a type.
 */
interface RxNotificationHandler {
}
