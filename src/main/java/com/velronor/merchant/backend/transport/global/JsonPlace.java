/*
 * Declares an empty place type, and JsonPlacesWrapper holds a list of it.
 */
package com.velronor.merchant.backend.transport.global;

@SuppressWarnings("unused")
public class JsonPlace {
}
