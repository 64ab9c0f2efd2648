/*
 * Marker interface for drawers; it declares no members.
 */
package com.velronor.merchant.navigation.drawer

interface Drawer
