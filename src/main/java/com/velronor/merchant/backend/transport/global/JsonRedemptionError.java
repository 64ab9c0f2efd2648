/*
 * Holds a redeemedAt time string and a source type. getDate parses the time when it is non-empty
 * and otherwise returns null.
 */
package com.velronor.merchant.backend.transport.global;

import com.velronor.merchant.backend.transport.DateParserAndFormatter;
import com.velronor.merchant.shared.utils.StringUtils;

import java.util.Date;

public class JsonRedemptionError {
    String redeemedAt;
    String sourceType;

    public Date getDate(DateParserAndFormatter dateParser) {
        return StringUtils.notNullOrEmpty(redeemedAt) ? dateParser.parse(redeemedAt) : null;
    }
}
