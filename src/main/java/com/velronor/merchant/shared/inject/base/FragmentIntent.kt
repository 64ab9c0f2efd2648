package com.velronor.merchant.shared.inject.base

import android.os.Bundle
import android.os.Parcelable

/**
 * Intent fragments are a type of fragments that manage the temporal state of a component.
 */
abstract class FragmentIntent<T : Parcelable?> : SimpleInjectionFragment() {


  private var lastState: T? = null

  /**
   * Keyed by the concrete class name, so different subclasses never share a saved entry.
   */
  private val stateKey = javaClass.name

  override fun onSaveInstanceState(outState: Bundle) {
    outState.putParcelable(stateKey, lastState)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }



}
