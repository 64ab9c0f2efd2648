/*
 * Keeps the PackageManager passed to its constructor.
 */
package com.velronor.merchant.shared.utils

import android.content.pm.PackageManager

class MailIntentsBuilder(private val packageManager: PackageManager) {
}
