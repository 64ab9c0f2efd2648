/*
 * Marker interface for the inbox screen controller, declaring no members.
 */
package com.velronor.merchant.navigation.menu

interface InboxScreenController
