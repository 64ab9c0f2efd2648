package com.velronor.merchant.shared.features

/**
 * Sealed class with no members of its own and an empty companion object.
 */
sealed class Features {
    companion object {
    }
}
