/*
 * Empty implementation of InboxScreenController, constructed by its Toothpick factory.
 */
package com.velronor.merchant.navigation.menu

class InboxScreenControllerImpl : InboxScreenController
