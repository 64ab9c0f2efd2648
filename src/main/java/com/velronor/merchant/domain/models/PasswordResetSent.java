/*
 * Empty class with no fields or methods; instances carry nothing but their type.
 */
package com.velronor.merchant.domain.models;

public class PasswordResetSent {
}
