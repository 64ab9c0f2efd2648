/*
 * Contract for types that expose a String id through getId.
 */
package com.velronor.merchant.domain.models;

public interface Identifiable {

    String getId();
}
