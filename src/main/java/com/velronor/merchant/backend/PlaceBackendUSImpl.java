package com.velronor.merchant.backend;

/**
 * Concrete PlaceBackendImpl subclass that adds no members.
 */
class PlaceBackendUSImpl extends PlaceBackendImpl {

}
