/*
 * Declares a class with no fields or methods, so an instance carries nothing but its type.
 */
package com.velronor.merchant.domain.events

class MerchantChangeFailed
