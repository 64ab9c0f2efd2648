/*
 * View contract for switching between full-screen error and loaded content.
 */
package com.velronor.merchant.shared

interface LoaderUi {
    fun showFullErrorView()
    fun showSuccessView()
}
