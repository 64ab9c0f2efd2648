/*
 * Declares two operations: reset() and apply(Experiments).
 */
package com.velronor.merchant.experiments;

public interface Variations {
    void reset();

    void apply(Experiments experiments);
}
