/*
 * Animates a view's height linearly from startHeight by deltaHeight, rewriting its layout params
 * each frame; a negative delta shrinks it.
 */
package com.velronor.merchant.shared.utils

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

class ExpandAnimation(private val view: View, private val startHeight: Int, private val deltaHeight: Int) : Animation() {

  override fun willChangeBounds(): Boolean {
    return true
  }

  override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
    val layoutParams = view.layoutParams
    // Start 100 and delta 50 at time 0.5 give a height of 125.
    layoutParams.height = (startHeight + deltaHeight * interpolatedTime).toInt()
    view.layoutParams = layoutParams
  }
}
