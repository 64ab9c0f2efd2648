/*
 * Builds and plays entry animations for a report screen. Callers make per-view animators with the
 * helper methods, queue them with add, then call startAnimation to play the queue one after
 * another. A nested builder turns an axis, range and duration into an ObjectAnimator, optionally
 * paired with an alpha fade-in. runOnlyOnce, together with a finished flag set by an end listener,
 * decides through isPlayable whether the sequence may run again.
 */
package com.velronor.merchant.impactreport.reports

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import com.velronor.merchant.shared.utils.NumberFormatter

class AnimatorUtil(
        private val numberFormatter: NumberFormatter?,
        private val runOnlyOnce: Boolean
) {
    /**
     * Only the end listener from startAnimation sets this, and nothing sets it back to false.
     */
    private var isFinished = false
    private val animatorSet = AnimatorSet()
    private val items = arrayListOf<Animator>()

    private val isRunning
        get() = animatorSet.isRunning

    fun add(animator: Animator) {
        items.add(animator)
    }

    /**
     * When runOnlyOnce is false this is always true; otherwise it needs an idle set that has not
     * yet finished.
     */
    fun isPlayable() = ((!isRunning && !isFinished) || !runOnlyOnce)

    /**
     * Jumps a running sequence to its end, so a rebound row can show its own values.
     */
    fun end() {
        // AnimatorSet.end notifies end listeners, so this also marks the sequence finished.
        if (isRunning) animatorSet.end()
    }

    fun startAnimation() {
        animatorSet.run {
            // Returning here keeps a call made during playback from re-sequencing the queued
            // items.
            if (isRunning) return
            playSequentially(items)
            start()
            // A new listener is attached on each call that passes the guard; each one only sets
            // isFinished.
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    isFinished = true
                }
            })
        }
    }

    fun animateNumbers(start: Int, end: Int, textView: TextView): ValueAnimator {
        return ValueAnimator.ofInt(start, end).apply {
            duration = ANIMATION_DURATION_500_MS
            addUpdateListener {
                // ofInt yields Int values, read back through their string form; without a
                // formatter the plain count is shown, e.g. 0 through 1200 while counting up.
                textView.text = numberFormatter?.formatIntoK(
                        Integer.parseInt(animatedValue.toString())
                ) ?: animatedValue.toString()
            }
        }
    }

    /**
     * Animates the RatingBar's rating property from 0 to ratingValue over 800 ms, with the fade-in
     * switched off.
     */
    fun animateRatingBar(ratingValue: Float, ratingBar: RatingBar) =
            animateView(ratingBar) {
                transition { ANIMATION_RATING }

                range { Pair(0f, ratingValue) }
                duration { ANIMATION_DURATION_800_MS }

                withFadeIn { false }
            }

    fun animateChartWithExplanationButton(chart: View, button: View) =
            animateChart(chart).apply {
                // The button's slide and fade join the chart's set, so both move at the same time.
                playTogether(animateExplanationButton(button))
            }

    fun animateSection(view: View) = animateView(view) {
        transition { ANIMATION_TRANSLATION_Y }

        range { Pair(ANIMATION_TRANSLATION_MINUS_50, ANIMATION_TRANSLATION_0FLOAT) }
        duration { ANIMATION_DURATION_400_MS }
    }

    fun animateChart(view: View) = animateView(view) {
        transition { ANIMATION_TRANSLATION_X }

        range { Pair(ANIMATION_TRANSLATION_MINUS_300, ANIMATION_TRANSLATION_0FLOAT) }
        duration { ANIMATION_DURATION_500_MS }
    }

    private fun animateExplanationButton(view: View) = animateView(view) {
        transition { ANIMATION_TRANSLATION_Y }

        range { Pair(ANIMATION_TRANSLATION_MINUS_20, ANIMATION_TRANSLATION_0FLOAT) }
        duration { ANIMATION_DURATION_500_MS }
    }

    private fun animateView(view: View, block: Builder.() -> Unit) =
            Builder().apply(block).build(view)

    /**
     * transition and range are lateinit, so build throws if a block leaves either one unset;
     * duration defaults to 0 and the fade-in defaults to on.
     */
    internal class Builder {
        lateinit var transition: String
        lateinit var range: Pair<Float, Float>
        private var withFadeIn: Boolean = true
        private var duration: Long = 0L

        fun transition(transitionAxis: () -> String) {
            transition = transitionAxis()
        }

        fun range(range: () -> Pair<Float, Float>) {
            this.range = range()
        }

        fun withFadeIn(withFadeIn: () -> Boolean) {
            this.withFadeIn = withFadeIn()
        }

        fun duration(duration: () -> Long) {
            this.duration = duration()
        }

        // ObjectAnimator resolves the property by name, e.g. "translationX" drives
        // setTranslationX, so transition must name a float setter on the view.
        fun build(view: View): AnimatorSet = ObjectAnimator.ofFloat(
                view, transition, range.first, range.second
        ).apply {
            duration = this@Builder.duration
        }.let {
            AnimatorSet().apply {
                // The fade shares the movement's duration, so alpha reaches 1 just as the view
                // reaches its end position.
                if (withFadeIn) play(it).with(getFadeIn(view))
                else play(it)
            }
        }

        private fun getFadeIn(view: View) = ObjectAnimator.ofFloat(
                view, ANIMATION_ALPHA, 0F, 1F
        ).apply { duration = this@Builder.duration }
    }

    /**
     * Property names for ObjectAnimator; translations are in pixels and durations in milliseconds.
     */
    companion object {
        internal const val ANIMATION_ALPHA = "alpha"
        internal const val ANIMATION_TRANSLATION_X = "translationX"
        internal const val ANIMATION_TRANSLATION_Y = "translationY"

        internal const val ANIMATION_TRANSLATION_MINUS_50 = -50F
        internal const val ANIMATION_TRANSLATION_MINUS_20 = -20F
        internal const val ANIMATION_TRANSLATION_MINUS_300 = -300f
        internal const val ANIMATION_TRANSLATION_0FLOAT = 0F

        internal const val ANIMATION_DURATION_400_MS = 400L
        internal const val ANIMATION_DURATION_800_MS = 800L
        internal const val ANIMATION_DURATION_500_MS = 500L

        internal const val ANIMATION_RATING = "rating"
    }
}
