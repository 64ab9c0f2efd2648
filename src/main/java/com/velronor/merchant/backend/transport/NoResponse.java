/*
 * Empty placeholder return type for calls whose response body is ignored.
 */
package com.velronor.merchant.backend.transport;

public class NoResponse {
}
