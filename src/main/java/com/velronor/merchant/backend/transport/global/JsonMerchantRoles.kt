/*
 * Role names; JsonMerchant reads only the first merchantCenter entry.
 */
package com.velronor.merchant.backend.transport.global

data class JsonMerchantRoles(val merchantCenter: List<String> = emptyList())
