package com.velronor.merchant.shared.utils

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

class ExpandAnimation : Animation() {

  private lateinit var view: View
  private var deltaHeight: Int = 0
  private var startHeight: Int = 0

  override fun willChangeBounds(): Boolean {
    return true
  }

  override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
    val layoutParams = view.layoutParams
    // Height grows linearly with interpolatedTime: startHeight 100 and deltaHeight 200 at 0.5 give
    // 200.
    layoutParams.height = (startHeight + deltaHeight * interpolatedTime).toInt()
    // Reassigning layoutParams requests a relayout so the new height takes effect.
    view.layoutParams = layoutParams
  }
}
