package com.velronor.merchant.backend;

/**
 * Abstract package-private base for PlaceBackend that declares nothing.
 */
abstract class PlaceBackendImpl implements PlaceBackend {

}
