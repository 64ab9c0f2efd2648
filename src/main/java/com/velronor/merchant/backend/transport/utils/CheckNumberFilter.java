/*
 * An interface with no methods that exposes two constants. The pattern in US_FILTER matches a
 * digit from 1 to 9 followed by at least one more digit.
 */
package com.velronor.merchant.backend.transport.utils;

import java.util.regex.Pattern;

public interface CheckNumberFilter {

  CheckNumberFilter NO_FILTER = new CheckNumberFilter() {
 };

  CheckNumberFilter US_FILTER = new CheckNumberFilter() {
    public final Pattern pattern = Pattern.compile("([1-9])\\d+");
  };

}
