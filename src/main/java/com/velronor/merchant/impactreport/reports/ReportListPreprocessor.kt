/*
 * Turns a report's quantities into the rows the adapter shows. It sorts them, then walks them in
 * order, inserting section headers and keeping items with a positive count. A clicks overview with
 * a count of zero or less is replaced by an empty-state row, and other such items are dropped.
 * ReportListFragment also calls isEmpty to choose the no-data placeholder.
 */
package com.velronor.merchant.impactreport.reports

import android.content.res.Resources

open class ReportListPreprocessor(val factory : ViewHolderFactory, private val resources: Resources) {

    fun preprocess(list: List<VisitableQuantity>): List<VisitableQuantity> {
        return addSectionAndEmptyStates(sort(list))
    }

    // by view type first, then by the items' own order
    internal fun sort(list: List<VisitableQuantity>): List<VisitableQuantity> {
        return list.sortedWith(compareBy({ it.type(factory) }, { it }))
    }

    private fun addSectionAndEmptyStates(list: List<VisitableQuantity>): ArrayList<VisitableQuantity> {
        var items : ArrayList<VisitableQuantity> = ArrayList<VisitableQuantity>()

        // Returns an empty list when every count is 0. This includes an empty input list, because
        // all is true for no elements.
        if (isEmpty(list)) return items

        list.forEach { visitableQuantity ->
            val newItem = addHeaderIfNeeded(visitableQuantity)
            // The header is added before its item. A clicks overview gets a header even at count
            // 0, so it produces a header followed by an empty state. A views overview with count 0
            // produces nothing.
            if(newItem != null) { items.add(newItem) }

            val emptyState = addEmptyState(visitableQuantity)
            if (emptyState != null) { items.add(emptyState) }
        }
        return items
    }

    private fun addEmptyState(visitableQuantity: VisitableQuantity): VisitableQuantity? {
        // Counts of zero or below take this branch. Only a clicks overview is turned into an
        // empty-state row; anything else returns null and is left out.
        if(visitableQuantity.count <= 0) {
            if (factory.isClicksOverview(visitableQuantity)) {
                return factory.createEmptyState(ViewHolderFactory.Types.CLICKS_OVERVIEW)
            }
        } else {
            return visitableQuantity
        }
        return null
    }

    fun isEmpty(list: List<VisitableQuantity>): Boolean {
        return list.all { it.count == 0 }
    }

    private fun addHeaderIfNeeded(visitableQuantity: VisitableQuantity): VisitableQuantity? {
        if(visitableQuantity.count > 0 && factory.isViewsOverview(visitableQuantity)) {
            return factory.createViewSectionHeader(resources)
        } else if(factory.isClicksOverview(visitableQuantity)) {
            return factory.createClicksSectionHeader(resources)
        }  else return null
    }
}
