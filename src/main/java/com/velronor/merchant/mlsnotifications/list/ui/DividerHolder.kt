package com.velronor.merchant.mlsnotifications.list.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Dummy class that allows division of models in RecyclerView
 */
internal class DividerHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
