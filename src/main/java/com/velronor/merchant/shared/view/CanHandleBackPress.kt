/*
 * Declares a single callback for components that react to back presses.
 */
package com.velronor.merchant.shared.view

interface CanHandleBackPress {
    fun onBackPress()
}
