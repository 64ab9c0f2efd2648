/*
 * Interface with no methods; NONE is one shared anonymous instance of it.
 */
package com.velronor.merchant.auth.cloud;

public interface Detachable {

    Detachable NONE = new Detachable() {
    };
}
