/*
 * Holds a location name, which JsonDeal reads as the division name for deal details.
 */
package com.velronor.merchant.backend.transport.global;

public class JsonLocation {
    private String name;

    public String getName() {
        return name;
    }
}
