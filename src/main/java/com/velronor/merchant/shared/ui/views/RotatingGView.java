package com.velronor.merchant.shared.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import androidx.appcompat.widget.AppCompatImageView;

import com.velronor.redemption.R;

/**
 * Animates rotation of a G Image
 */
public class RotatingGView extends AppCompatImageView {


  public RotatingGView(Context context, AttributeSet attrs) {
    super(context, attrs);

    setAnimation(attrs);
  }

  private void setAnimation(AttributeSet attrs) {
    final int frames;
    final int duration;
    final TypedArray typedArray;

    typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ProgressView);

    // The duration is in ms.
    frames =  typedArray.getInt(R.styleable.ProgressView_frames, 12);
    duration = typedArray.getInt(R.styleable.ProgressView_duration, 1000);

    typedArray.recycle();

    setAnimation(frames, duration);
  }

  /**
   * Animate image using the supplied duration and frame count
   *
   * @param frames
   * @param duration
   */
  public void setAnimation(final int frames, final int duration) {
    Animation rotation = AnimationUtils.loadAnimation(getContext(), R.anim.progress_anim);

    rotation.setDuration(duration);

    // This causes the rotation animation to simulate a fixed number of frames
    rotation.setInterpolator(new Interpolator() {
      @Override
      public float getInterpolation(float x) {
        // Quantises progress into frames steps. For example, with 12 frames, x = 0.5 gives
        // floor(6) / 12 = 0.5, and each step is held for about duration / 12 ms (about 83ms at
        // 1000ms).
        return ((float) Math.floor(x * frames)) / frames;
      }
    });

    // Starts immediately, including from the constructor. Calling this again replaces the running
    // animation.
    startAnimation(rotation);
  }

}
