/*
 * Holds a product id and title as strings, with no accessors.
 */
package com.velronor.merchant.backend.transport.global;

@SuppressWarnings("unused")
public class JsonMerchandisingProduct {
    String id;
    String title;
}
