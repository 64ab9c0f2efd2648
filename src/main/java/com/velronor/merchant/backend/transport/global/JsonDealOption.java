/*
 * Declares an empty deal option type with no fields or methods.
 */
package com.velronor.merchant.backend.transport.global;

@SuppressWarnings("unused")
public class JsonDealOption {
}
