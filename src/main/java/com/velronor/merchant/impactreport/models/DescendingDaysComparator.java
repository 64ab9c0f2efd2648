package com.velronor.merchant.impactreport.models;

import java.util.Comparator;

// Orders reports from the longest period to the shortest.
class DescendingDaysComparator implements Comparator<DealReport> {
    
    @Override
    public int compare(DealReport lhs, DealReport rhs) {
        // MONTH against WEEK gives 7 - 30 = -23, so MONTH comes first. UNKNOWN, at 0 days, sorts
        // last.
        return rhs.getAggregatedTime().days() - lhs.getAggregatedTime().days();
    }
}
