package com.velronor.merchant.shared.annotations;

/**
 * Denotes that this method is giving work on a background thread.
 */
public @interface OnBackgroundThread {

}
