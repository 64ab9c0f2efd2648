/*
 * Declares an empty merchant-data fetching contract, implemented by FetchMerchantDataImpl.
 */
package com.velronor.merchant.startup

interface FetchMerchantData {

}
