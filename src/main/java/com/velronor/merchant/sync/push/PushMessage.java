/*
 * Empty generic class; its type parameter T appears in no member.
 */
package com.velronor.merchant.sync.push;

public class PushMessage<T> {}
