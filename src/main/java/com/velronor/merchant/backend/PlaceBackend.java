/*
 * Declares an interface that has no methods.
 */
package com.velronor.merchant.backend;

public interface PlaceBackend {

}
