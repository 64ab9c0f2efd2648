/*
 * Parcelable base that supplies a describeContents returning 0.
 */
package com.velronor.merchant.shared.utils

import android.os.Parcelable

interface KParcelable : Parcelable {
  override fun describeContents() = 0
}
