/*
 * Implements the memberless formatter interface, with no state or behavior.
 */
package com.velronor.merchant.shared.utils

class SpannableStringFormatterImpl : SpannableStringFormatter
