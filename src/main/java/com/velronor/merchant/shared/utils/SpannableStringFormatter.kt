/*
 * Declares an interface with no members, usable only as a type.
 */
package com.velronor.merchant.shared.utils

interface SpannableStringFormatter {

}
