/*
 * Holds one shared instance; the private constructor blocks any other.
 */
package com.velronor.merchant.shared.utils;

public class MailValidator {

    public static MailValidator instance = new MailValidator();

    private MailValidator() {

    }
}
