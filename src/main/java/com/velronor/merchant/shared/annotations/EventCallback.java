package com.velronor.merchant.shared.annotations;

/**
 * Denotes a method that is used as an event callback.
 */
public @interface EventCallback {
}
