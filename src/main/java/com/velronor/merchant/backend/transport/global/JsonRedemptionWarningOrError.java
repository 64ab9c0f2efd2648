/*
 * Wraps a redemption response that may carry a warning, an error and redemption details, and gives
 * each part a fallback for when it is absent. A missing part gives an empty string, a sub-code of
 * 0, an HTTP code of -1, a null date or a null source, so callers can query any part without a
 * null check. asModel turns the response into a TransportResult that fails only when hasErrors
 * holds.
 */
package com.velronor.merchant.backend.transport.global;

import com.velronor.merchant.backend.core.TransportResult;
import com.velronor.merchant.backend.jsonmodels.JsonNetworkModel;
import com.velronor.merchant.backend.transport.DateParserAndFormatter;
import com.velronor.merchant.domain.models.RedemptionSource;
import com.velronor.merchant.shared.utils.StringUtils;

import java.util.Date;

public class JsonRedemptionWarningOrError implements JsonNetworkModel<TransportResult> {
    JsonRedemptionWarning warning;
    JsonError error;
    JsonRedemptionError redemption;

    public boolean hasWarnings() {
        return warning != null;
    }

    public String getWarning() {
        return warning == null ? "" : warning.toString();
    }

    public boolean hasErrors() {
        return error != null && error.isError();
    }

    public String getError() {
        return error == null ? "" : error.toString();
    }

    public int getSubCode() {
        return error == null ? 0 : error.getSubCode();
    }

    public Date getRedemptionDate(DateParserAndFormatter dateParser) {
        return redemption == null ? null : redemption.getDate(dateParser);
    }

    public RedemptionSource getRedemptionSource() {
        final String source = redemption == null ? "" : StringUtils.asNonNull(redemption.sourceType);

        // Only these three source strings are recognised; any other value, or a response with no
        // redemption part, gives null rather than a default source.
        if ("merchant-web".equals(source)) {
            return RedemptionSource.MERCHANT_WEB;
        } else if ("merchant-mobile".equals(source)) {
            return RedemptionSource.MERCHANT_APP;
        } else if ("user-mobile".equals(source)) {
            return RedemptionSource.CONSUMER_APP;
        }

        return null;
    }

    public int getHttpCode() {
        return error == null ? -1 : error.httpCode;
    }

    @Override
    public TransportResult asModel() {
        // A warning on its own still gives success, and so does an error part whose isError
        // returns false.
        return hasErrors() ? TransportResult.forError(getError()) : TransportResult.forSuccess();
    }
}
