/*
 * Declares a marker type with no members, implemented by the EMEA and US classes.
 */
package com.velronor.merchant.backend

interface SalesForceBackend
