/*
 * Adds View helpers and a ViewGroup inflate helper. remove uses GONE, so a removed view takes no
 * layout space, unlike INVISIBLE.
 */
package com.velronor.merchant.shared.utils

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

fun View.show() {
    this.visibility = View.VISIBLE
}

fun View.remove() {
    this.visibility = View.GONE
}

/**
 * Inflates with the parent's context and returns the parent itself if the inflater lookup yields
 * null.
 */
@SuppressLint("WrongConstant")
fun ViewGroup.inflate(layoutId: Int, parent: ViewGroup, attachToRoot: Boolean = false)
        = LayoutInflater.from(parent.context)?.inflate(layoutId, parent, attachToRoot)
        ?: parent
