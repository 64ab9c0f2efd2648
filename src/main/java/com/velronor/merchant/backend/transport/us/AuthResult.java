/*
 * Declares a class in the US transport package with no members.
 */
package com.velronor.merchant.backend.transport.us;

public class AuthResult {
}
