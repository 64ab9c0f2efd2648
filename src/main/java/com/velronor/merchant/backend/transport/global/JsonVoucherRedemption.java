/*
 * Declares a class with no fields or methods.
 */
package com.velronor.merchant.backend.transport.global;

@SuppressWarnings("unused")
public class JsonVoucherRedemption {

}
