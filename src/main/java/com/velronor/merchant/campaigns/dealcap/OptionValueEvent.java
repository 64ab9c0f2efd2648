/*
 * Event that wraps a list of deal cap view models, read back through getAsDealOptionList. Equality
 * delegates to the lists' equals and the hash is the list size, which stays consistent because
 * equal lists have equal sizes.
 */
package com.velronor.merchant.campaigns.dealcap;

import java.util.List;

public class OptionValueEvent {

    private final List<? extends EditDealCapViewModel> increases;

    public OptionValueEvent(List<? extends EditDealCapViewModel> increases) {
        this.increases = increases;
    }

    @Override
    public String toString() {
        return increases.toString();
    }

    public List<? extends EditDealCapViewModel> getAsDealOptionList() {
        return increases;
    }

    @Override
    public boolean equals(Object obj) {
        if(obj instanceof  OptionValueEvent) {
            return increases.equals(((OptionValueEvent) obj).increases);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return increases.size();
    }
}
