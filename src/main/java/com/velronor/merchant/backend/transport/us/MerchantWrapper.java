/*
 * Declares an empty class that carries no fields or behavior of its own.
 */
package com.velronor.merchant.backend.transport.us;

public class MerchantWrapper {
}
