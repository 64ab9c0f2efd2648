/*
 * Turns a product's expiration policy into an ExpirationDate, with the staggered flag taking
 * precedence over the strategy string.
 */
package com.velronor.merchant.backend.transport.us;

import com.velronor.merchant.backend.transport.DateParserAndFormatter;
import com.velronor.merchant.domain.models.ExpirationDate;
import com.velronor.merchant.domain.models.ParcelableDate;
import com.velronor.merchant.shared.utils.StringUtils;

@SuppressWarnings("unused")
public class JsonExpirationPolicy {
    private String expiresAt;
    private boolean staggered;
    private String strategy;
    private int expiresInDaysFromPurchase;

    public ExpirationDate getExpiration(DateParserAndFormatter dateParser) {
        if (staggered) {
            return ExpirationDate.asStaggered();
        }
        final String expString = StringUtils.asNonNull(strategy);
        // "fixed" parses expiresAt as a US date and "relative" uses the day count from purchase. A
        // null strategy, or any other string, gives NO_EXPIRATION.
        if ("fixed".equals(expString)) {
            return ExpirationDate.asUs(new ParcelableDate(dateParser.parse(expiresAt)));
        } else if ("relative".equals(expString)) {
            return ExpirationDate.asFlexible(expiresInDaysFromPurchase);
        } else {
            return ExpirationDate.NO_EXPIRATION;
        }
    }
}
