/*
 * Static sums over the selected deal-cap options, plus the percentage by which a total exceeds
 * those selected caps.
 */
package com.velronor.merchant.campaigns.dealcap;

import java.util.List;

class  Calculator {

  /**
   * The percentage is the total's excess over the selected caps, truncated toward zero. For
   * example, a total of 150 against caps of 100 gives 50. With no selected caps, the total itself
   * is returned.
   */
  static int calculatePercentageFrom(int total, List<EditDealCapViewModel> options) {
    int allSelectedCaps = getTotal(options);
    return allSelectedCaps > 0 ? (int) ((total * 100f) / allSelectedCaps - 100f) : total;
  }

  static int getTotal(List<EditDealCapViewModel> options) {
    int total = 0;
    for (EditDealCapViewModel option : options) {
      total += option.isSelected() ? option.getCurrentCap() : 0;
    }
    return total;
  }

  static int getNewTotalIncreases(List<? extends EditDealCapViewModel> options) {
    int total = 0;
    for (EditDealCapViewModel option : options) {
      total += option.isSelected() ? option.getAddedAmount() : 0;
    }
    return total;
  }
}
