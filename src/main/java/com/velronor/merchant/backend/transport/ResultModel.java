package com.velronor.merchant.backend.transport;

/**
 * Marker interface for restapi responses.
 */
public interface ResultModel<T> {
}
