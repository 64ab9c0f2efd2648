package com.velronor.merchant.shared.view

interface OnItemClickListener<T> {
    /**
     * Receives the clicked item and an Int id supplied by the caller.
     */
    fun onClick(item: T, titleMessageComponentId: Int)
}
