/*
 * Declares a class with no fields or methods.
 */
package com.velronor.merchant.backend.transport.us;

@SuppressWarnings("unused")
public class JsonExternalEntities {
}
