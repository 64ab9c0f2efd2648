/*
 * Holds the search text that ApiUS.searchVoucherByName sends as its JSON request body.
 */
package com.velronor.merchant.backend.transport.us

data class JsonSearchByNameRequest(val query: String)
