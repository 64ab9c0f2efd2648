/*
 * Empty response type that UsApi.resetPassword returns, with no fields.
 */
package com.velronor.merchant.backend.transport.global;

@SuppressWarnings("unused")
public class JsonPasswordForgot {
}
