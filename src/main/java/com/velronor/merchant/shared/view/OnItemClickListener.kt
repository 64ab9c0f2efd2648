package com.velronor.merchant.shared.view

interface OnItemClickListener<T> {
    /**
     * Receives the clicked item and its adapter position.
     */
    fun onClick(item: T, position: Int)
}
