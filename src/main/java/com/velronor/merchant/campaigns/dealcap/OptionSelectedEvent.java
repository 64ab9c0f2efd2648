/*
 * Event that carries a list of deal cap view models. Two events are equal when their lists are
 * equal, and the hash is the list size, so equal events always hash alike.
 */
package com.velronor.merchant.campaigns.dealcap;

import java.util.List;

public class OptionSelectedEvent {

    private final List<? extends EditDealCapViewModel> increases;

    public OptionSelectedEvent(List<? extends EditDealCapViewModel> increases) {
        this.increases = increases;
    }

    public List<? extends EditDealCapViewModel> getIncreases() {
        return increases;
    }

    @Override
    public boolean equals(Object obj) {
        if(obj instanceof OptionSelectedEvent) {
            OptionSelectedEvent comparedEvent = (OptionSelectedEvent) obj;
            return comparedEvent.increases.equals(increases);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return increases.size();
    }
}
