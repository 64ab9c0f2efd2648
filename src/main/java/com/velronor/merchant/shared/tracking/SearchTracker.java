/*
 * Marker interface for search tracking that adds nothing beyond LoadMoreTracker.
 */
package com.velronor.merchant.shared.tracking;

public interface SearchTracker extends LoadMoreTracker {}
