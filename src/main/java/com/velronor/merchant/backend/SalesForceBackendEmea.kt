/*
 * Implements the marker interface without adding members or state.
 */
package com.velronor.merchant.backend

class SalesForceBackendEmea : SalesForceBackend
