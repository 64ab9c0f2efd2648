/*
 * Marker interface with no methods; GeneralTracker implements it.
 */
package com.velronor.merchant.shared.tracking;

public interface DismissTracker {
}
