/*
 * Orders deals by title using String.compareTo, which compares case-sensitively. The comparator is
 * also serializable.
 */
package com.velronor.merchant.backend.transport.us;

import com.velronor.merchant.domain.models.Deal;

import java.io.Serializable;
import java.util.Comparator;

public class OptionsComparator implements Serializable, Comparator<Deal> {


  @Override
  public int compare(Deal deal, Deal deal2) {
    return deal.getTitle().compareTo(deal2.getTitle());
  }
}
