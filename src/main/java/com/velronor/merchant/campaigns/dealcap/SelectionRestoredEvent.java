/*
 * Event that wraps a list of deal cap view models. Equality compares the lists, and hashCode
 * returns the list size, so equal events hash alike.
 */
package com.velronor.merchant.campaigns.dealcap;

import java.util.List;

public class SelectionRestoredEvent {

    private final List<? extends EditDealCapViewModel> increases;

    public SelectionRestoredEvent(List<? extends EditDealCapViewModel> increases) {
        this.increases = increases;
    }

    public List<? extends EditDealCapViewModel> getIncreases() {
        return increases;
    }

    @Override
    public boolean equals(Object object) {
        if(object instanceof SelectionRestoredEvent) {
            return ((SelectionRestoredEvent) object).increases.equals(increases);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return increases.size();
    }
}
