/*
 * A package-private class that declares no members.
 */
package com.velronor.merchant.experiments;

class VariationSerializer {
}
