/*
 * Holds no members; its private constructor prevents any instance from being created.
 */
package com.velronor.merchant.shared.ui;

public final class Positioning {
    private Positioning() {
        // No instances
    }
}
