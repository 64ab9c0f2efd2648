/*
 * Has no members; the private constructor prevents instantiation.
 */
package com.velronor.merchant.shared.utils;

public final class TypePersistance {
    private TypePersistance() {
        // hide constructor
    }
}
