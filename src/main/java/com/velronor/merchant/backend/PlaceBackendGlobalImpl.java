package com.velronor.merchant.backend;

/**
 * Concrete PlaceBackendImpl subclass that adds no members.
 */
class PlaceBackendGlobalImpl extends PlaceBackendImpl {

}
