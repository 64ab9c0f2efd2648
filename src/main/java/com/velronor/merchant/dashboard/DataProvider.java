package com.velronor.merchant.dashboard;

import android.os.Parcelable;

/**
 * Method-less marker for Parcelable data, with NONE as a raw empty instance.
 */
public interface DataProvider<T extends Parcelable> {
    DataProvider NONE = new DataProvider() {};
}
