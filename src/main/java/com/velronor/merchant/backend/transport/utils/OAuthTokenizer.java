/*
 * Declares an empty class that carries no fields or behavior of its own.
 */
package com.velronor.merchant.backend.transport.utils;

public class OAuthTokenizer {
}
