/*
 * Reads an optional tint color from XML once, in the constructor, and applies it as a color filter
 * over the image.
 */
package com.velronor.merchant.shared.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.velronor.redemption.R;

/**
 * Basic ImageView that tints itself if a color is specified.
 */
public class TintImageView extends AppCompatImageView {

  public TintImageView(Context context, AttributeSet attrs) {
    super(context, attrs);

    init(context, attrs);
  }

  private void init(Context context, AttributeSet attrs) {
    // Zero stands for no tint, so a fully transparent black tint cannot be requested.
    int mColor = 0;
    if (attrs != null) {
      final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TintImageView);

      mColor = typedArray.getColor(R.styleable.TintImageView_tint, 0);
      typedArray.recycle();
    }

    if (mColor != 0) {
      // The single-argument setColorFilter uses SRC_ATOP, which replaces the image's colors while
      // keeping its alpha.
      setColorFilter(mColor);
    }
  }

}
