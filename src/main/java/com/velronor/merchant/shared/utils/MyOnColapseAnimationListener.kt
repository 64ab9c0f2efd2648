/*
 * Animation listener that calls remove on the given view once the animation ends; start and repeat
 * events are ignored.
 */
package com.velronor.merchant.shared.utils

import android.view.View
import android.view.animation.Animation

internal class MyOnColapseAnimationListener(private val view: View) : Animation.AnimationListener {

  override fun onAnimationStart(animation: Animation) {

  }

  override fun onAnimationEnd(animation: Animation) {
    view.remove()
  }

  override fun onAnimationRepeat(animation: Animation) {

  }
}
