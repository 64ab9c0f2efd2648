/*
 * Declares an empty interface with no methods to implement.
 */
package com.velronor.merchant.impactreport;

public interface StringVisitor {
}
