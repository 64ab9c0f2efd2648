/*
 * A RecyclerView whose top and bottom fading edges can each be switched off from XML through the
 * fadeTop and fadeBottom attributes, both on by default; a disabled edge reports zero strength so
 * no fade is drawn there.
 */
package com.velronor.merchant.mlsnotifications.list.ui

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.velronor.redemption.R

class FadeEdgeRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    /**
     * Declared above the init block, so these false defaults are assigned first and then replaced
     * by the attribute values.
     */
    private var fadeTopEdge = false
    private var fadeBottomEdge = false

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        with(context.obtainStyledAttributes(attrs, R.styleable.FadeEdgeRecyclerView)) {
            fadeTopEdge = this.getBoolean(R.styleable.FadeEdgeRecyclerView_fadeTop, true)
            fadeBottomEdge = this.getBoolean(R.styleable.FadeEdgeRecyclerView_fadeBottom, true)
            this.recycle()
        }
    }

    override fun getTopFadingEdgeStrength(): Float {
        if (fadeTopEdge) {
            return super.getTopFadingEdgeStrength()
        }
        return 0.0f
    }

    override fun getBottomFadingEdgeStrength(): Float {
        if (fadeBottomEdge) {
            return super.getBottomFadingEdgeStrength()
        }
        return 0.0f
    }

}
