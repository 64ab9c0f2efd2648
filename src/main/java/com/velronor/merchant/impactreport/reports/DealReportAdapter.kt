/*
 * Adapter over a fixed list of report items. Each item names its own view type by calling back
 * into the factory, which acts as the visitor. The factory builds the holder for that type, and
 * binding passes the item together with the plural flag.
 */
package com.velronor.merchant.impactreport.reports

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

internal class DealReportAdapter(
        private val factory: ViewHolderFactory,
        private val report: List<VisitableQuantity>,
        private val forSingleDeal: Boolean
) : RecyclerView.Adapter<DealReportViewHolder<in VisitableQuantity>>() {
    override fun onBindViewHolder(holder: DealReportViewHolder<in VisitableQuantity>, position: Int) {
        holder.bind(report[position], needsPluralStrings())
    }

    /**
     * Plural strings are needed when the report covers more than one deal.
     */
    private fun needsPluralStrings(): Boolean {
        return !forSingleDeal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DealReportViewHolder<VisitableQuantity> {
        // The cast is unchecked, so the type an item reports must map to a holder that accepts
        // that item's class, or bind will fail with a ClassCastException.
        return factory.forType(parent, viewType) as DealReportViewHolder<VisitableQuantity>
    }

    override fun getItemCount(): Int = report.size
    override fun getItemViewType(position: Int): Int {
        // Double dispatch: the item chooses the factory overload that matches its own class.
        return report[position].type(factory)
    }
}
