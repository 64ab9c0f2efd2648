package com.velronor.merchant.common

/**
 * Masks all but the last [visibleCount] characters with '*'.
 */
fun String.obfuscate(visibleCount: Int): String =
    if (length >= visibleCount) {
        "${"*".repeat(length - visibleCount)}${takeLast(visibleCount)}"
    } else {
        this
    }
