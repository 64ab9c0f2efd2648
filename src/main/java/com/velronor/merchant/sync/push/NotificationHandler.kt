/*
 * Declares an interface in the push package with no members.
 */
package com.velronor.merchant.sync.push

interface NotificationHandler
