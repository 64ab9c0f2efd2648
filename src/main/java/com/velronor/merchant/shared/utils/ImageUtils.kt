/*
 * Loads an image from a string source into an ImageView with Glide, showing the placeholder
 * resource while loading and skipping the transition animation.
 */
package com.velronor.merchant.shared.utils

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide

fun loadImageIntoViewWithPlaceholder(context: Context, imageSource: String, imageView: ImageView, placeholder: Int) {
  Glide
          .with(context)
          .load(imageSource)
          .placeholder(placeholder)
          .dontAnimate()
          .into(imageView)
}
