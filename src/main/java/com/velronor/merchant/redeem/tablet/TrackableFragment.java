/*
 * Package-private single-method callback, trackSelected, with no arguments or result.
 */
package com.velronor.merchant.redeem.tablet;

interface TrackableFragment {
    void trackSelected();
}
